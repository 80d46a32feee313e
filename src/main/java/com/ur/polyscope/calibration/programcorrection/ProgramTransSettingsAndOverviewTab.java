/*
 * Singleton panel whose label reports the program and installation held in
 * CalibrationTreeContainer's static instance. The label changes only when updateInfo() is called,
 * so callers must call it after that instance changes, as loadProgram does.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.polyscope.calibration.CalibrationTreeContainer;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.inject.Singleton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tab of the settings and overview node: which program is loaded for correction, and with which
 * installation.
 */
@Singleton
public class ProgramTransSettingsAndOverviewTab extends JPanel {
  private final GridBagConstraints gridBagConstraints = new GridBagConstraints();
  private final JLabel infoLabel = new JLabel();

  public ProgramTransSettingsAndOverviewTab() {
    super(new GridBagLayout());
    gridBagConstraints.weightx = 1;
    gridBagConstraints.weighty = 1;
    gridBagConstraints.anchor = GridBagConstraints.FIRST_LINE_START;
    add(infoLabel, gridBagConstraints);
    updateInfo();
  }

  public GridBagConstraints getGridBagContrains() {
    return gridBagConstraints;
  }

  /**
   * Returns a new fixed size of 120 by 40 on each call.
   */
  public Dimension getButtonDimension() {
    return new Dimension(120, 40);
  }

  public void updateInfo() {
    CalibrationTreeContainer container = CalibrationTreeContainer.getInstance();
    // With no instance the label says that no program is loaded. Otherwise it gives the program
    // node's file name and the installation, for example "Program pick.prog with installation
    // <path>".
    infoLabel.setText(container == null ? "No program is loaded for correction."
        : "Program " + container.getProgramNode() + " with installation " + container.getInstallation());
  }
}
