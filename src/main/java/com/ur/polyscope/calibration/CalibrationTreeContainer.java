package com.ur.polyscope.calibration;

import com.ur.polyscope.installation.Installation;

/**
 * The correction tree of the program loaded for correction, with the installation it was loaded
 * with. Holds no instance while no program is loaded.
 */
public class CalibrationTreeContainer {
  private static CalibrationTreeContainer instance = null;
  private final ProgramTransProgramContainerNode programNode;
  private final Installation installation;

  public CalibrationTreeContainer(final ProgramTransProgramContainerNode programNode, final Installation installation) {
    this.programNode = programNode;
    this.installation = installation;
  }

  public static CalibrationTreeContainer getInstance() {
    return instance;
  }

  public static void setInstance(CalibrationTreeContainer container) {
    instance = container;
  }

  public ProgramTransProgramContainerNode getProgramNode() {
    return programNode;
  }

  public Installation getInstallation() {
    return installation;
  }
}
