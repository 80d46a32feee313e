package com.ur.polyscope.calibration.programcorrection;

/**
 * Told when program correction is turned on or off.
 */
public interface ProgramCorrectionAccessListener {
  void programCorrectionEnabled(boolean enabled);
}
