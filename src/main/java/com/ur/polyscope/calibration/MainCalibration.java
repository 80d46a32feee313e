package com.ur.polyscope.calibration;

import com.ur.polyscope.calibration.programcorrection.ProgramTransPanel;
import com.ur.swing.flippable.FlippablePanel;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The calibration screen. The program correction panel adds itself to it on construction, and
 * update() shows or hides that panel as program correction is enabled or not.
 */
@Singleton
public class MainCalibration extends FlippablePanel {
  private final ProgramTransPanel programTransPanel;
  private boolean programCorrectionEnabled = false;

  @Inject
  public MainCalibration(final ProgramTransPanel programTransPanel) {
    this.programTransPanel = programTransPanel;
    programTransPanel.addTo(this);
  }

  public void programCorrectionEnabled(boolean enabled) {
    programCorrectionEnabled = enabled;
  }

  public void update() {
    programTransPanel.programCorrectionEnabled(programCorrectionEnabled);
  }

  public ProgramTransPanel getProgramTransPanel() {
    return programTransPanel;
  }
}
