package com.ur.polyscope.calibration;

import javax.inject.Inject;
import javax.swing.AbstractAction;

public class NewCalibration {

  /**
   * The action that turns program correction on and off.
   */
  public abstract static class ProgramCorrectionAction extends AbstractAction {
    @Inject
    protected MainCalibration mainCalibration;

    public ProgramCorrectionAction() {
      super("Program correction");
    }
  }
}
