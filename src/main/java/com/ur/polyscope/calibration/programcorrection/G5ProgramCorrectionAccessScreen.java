/*
 * Toggle action that flips a selected flag on each invocation and passes the new state to every
 * injected listener and then to MainCalibration.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.polyscope.calibration.NewCalibration;

import java.awt.event.ActionEvent;
import java.util.Set;

import javax.inject.Inject;

public class G5ProgramCorrectionAccessScreen extends NewCalibration.ProgramCorrectionAction {
  private final Set<ProgramCorrectionAccessListener> listeners;
  /**
   * Starts false, so the first action enables program correction and the second disables it.
   */
  private boolean isSelected = false;

  @Inject
  public G5ProgramCorrectionAccessScreen(Set<ProgramCorrectionAccessListener> listeners) {
    this.listeners = listeners;
  }

  @Override
  public void actionPerformed(ActionEvent evt) {
    isSelected = !isSelected;
    for (ProgramCorrectionAccessListener listener : listeners) {
      listener.programCorrectionEnabled(isSelected);
    }
    mainCalibration.programCorrectionEnabled(isSelected);
  }
}
