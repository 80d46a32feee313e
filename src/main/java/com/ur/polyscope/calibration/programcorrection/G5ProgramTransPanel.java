/*
 * Singleton calibration panel that builds the shared ProgramTransPanel from the same dependencies
 * as the G3 variant, minus the settings tab, and adds no controls of its own. Its addTo does
 * nothing, so handing it a FlippablePanel never adds it as a card there.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.calibration.persistence.EventlessInstallationLoader;
import com.ur.polyscope.calibration.view.ProgramCorrectionTreeCellRenderer;
import com.ur.polyscope.robot.configuration.kinematics.KinematicsCalibration;
import com.ur.polyscope.robot.configuration.robotidentification.RobotIdentification;
import com.ur.swing.ViewContext;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.swing.taskprogress.TaskMonitor;

import gui.program.ProgramRootNodeSave;
import gui.tree.SidePlaceholders;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class G5ProgramTransPanel extends ProgramTransPanel {

  @Inject
  public G5ProgramTransPanel(TaskMonitor taskMonitor, ViewContext context, SidePlaceholders placeholders,
                             Provider<MainCalibration> mainCalibrationProvider, EventlessInstallationLoader eventlessInstallationLoader,
                             ProgramTransNodeTab programTransNodeTab, Provider<RobotIdentification> robotIdentificationProvider,
                             ProgramRootNodeSave programRootNodeSave, @Source(KinematicsCalibration.class) Recipe<KinematicsCalibration> calibrationRecipe,
                             ProgramCorrectionTreeCellRenderer treeCellRenderer) {
    // Every argument goes to the superclass unchanged; this class keeps no state of its own.
    super(taskMonitor, context, placeholders, mainCalibrationProvider, eventlessInstallationLoader, programTransNodeTab,
        robotIdentificationProvider, programRootNodeSave, calibrationRecipe, treeCellRenderer);
  }

  @Override
  public void addTo(FlippablePanel flippablePanel) {
  }
}
