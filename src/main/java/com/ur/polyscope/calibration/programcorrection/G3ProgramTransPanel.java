/*
 * Calibration panel registered as the "ProgramTransTree" extension point that reuses the shared
 * ProgramTransPanel setup and adds an Exit button to the settings-and-overview tab. The
 * constructor passes every dependency except the tab to the superclass, then places the button.
 * Pressing Exit clears the calibration tree container, switches program correction off in
 * MainCalibration, updates MainCalibration and refreshes the tab's info. addTo registers the panel
 * as a card of the flippable panel it is given.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.lang.react.Recipe;
import com.ur.monitor.Source;
import com.ur.polyscope.calibration.CalibrationTreeContainer;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.calibration.persistence.EventlessInstallationLoader;
import com.ur.polyscope.calibration.view.ProgramCorrectionTreeCellRenderer;
import com.ur.polyscope.robot.configuration.kinematics.KinematicsCalibration;
import com.ur.polyscope.robot.configuration.robotidentification.RobotIdentification;
import com.ur.swing.ViewContext;
import com.ur.swing.extensible.ExtensionPoint;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.swing.taskprogress.TaskMonitor;

import gui.program.ProgramRootNodeSave;
import gui.tree.SidePlaceholders;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;
import javax.swing.JButton;

@Singleton
@ExtensionPoint("ProgramTransTree")
public class G3ProgramTransPanel extends ProgramTransPanel {
  /**
   * Hosts the Exit button; it has to be assigned before setupProgramTransPanel runs in the
   * constructor, since addExitButton reads it.
   */
  private final ProgramTransSettingsAndOverviewTab programTransSettingsAndOverviewTab;

  @Inject
  public G3ProgramTransPanel(final ProgramTransSettingsAndOverviewTab programTransSettingsAndOverviewTab,
                             final TaskMonitor taskMonitor, final ViewContext context,
                             final SidePlaceholders placeholders, final Provider<MainCalibration> mainCalibrationProvider,
                             final EventlessInstallationLoader eventlessInstallationLoader, final ProgramTransNodeTab programTransNodeTab,
                             final Provider<RobotIdentification> robotIdentificationProvider, final ProgramRootNodeSave programRootNodeSave,
                             @Source(KinematicsCalibration.class) final Recipe<KinematicsCalibration> calibrationRecipe,
                             ProgramCorrectionTreeCellRenderer programCorrectionTreeCellRenderer) {
    super(taskMonitor, context, placeholders, mainCalibrationProvider, eventlessInstallationLoader, programTransNodeTab,
        robotIdentificationProvider, programRootNodeSave, calibrationRecipe, programCorrectionTreeCellRenderer);
    this.programTransSettingsAndOverviewTab = programTransSettingsAndOverviewTab;
    // Runs after the field assignment above; moving it earlier would hand addExitButton a null
    // tab.
    setupProgramTransPanel();
  }

  public void setupProgramTransPanel() {
    addExitButton();
  }

  public void addExitButton() {
    final JButton jButtonExit = new JButton();
    jButtonExit.setText(" Exit ");
    jButtonExit.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent evt) {
        jButtonExitActionPerformed();
      }
    });

    int margin = 10;
    // The tab supplies the constraints object and every setting the button needs is overwritten
    // here, so no earlier value carries into the placement.
    GridBagConstraints c = programTransSettingsAndOverviewTab.getGridBagContrains();
    // Column 6, row 0, one cell, and zero weights keep the button on the tab's first row without
    // taking extra space.
    c.gridx = 6;
    c.gridy = 0;
    c.gridheight = 1;
    c.gridwidth = 1;
    c.weighty = 0;
    c.weightx = 0;
    c.anchor = GridBagConstraints.FIRST_LINE_START;
    // 10-pixel margin on top, left and right, none below.
    c.insets = new Insets(margin, margin, 0, margin);
    programTransSettingsAndOverviewTab.add(jButtonExit, c);

    // Minimum, preferred and maximum all equal the tab's button size, so the layout can neither
    // stretch nor shrink the button.
    Dimension dim = programTransSettingsAndOverviewTab.getButtonDimension();
    jButtonExit.setPreferredSize(dim);
    jButtonExit.setMaximumSize(dim);
    jButtonExit.setMinimumSize(dim);
  }

  private void jButtonExitActionPerformed() {
    // The container instance is cleared before MainCalibration is switched off and updated, and
    // the tab refreshes its info last, after that state change.
    CalibrationTreeContainer.setInstance(null);
    mainCalibrationProvider.get().programCorrectionEnabled(false);
    mainCalibrationProvider.get().update();
    programTransSettingsAndOverviewTab.updateInfo();
  }

  @Override
  public void addTo(FlippablePanel flippablePanel) {
    // Adds itself as a card; G5ProgramTransPanel leaves this method empty.
    flippablePanel.addCardPanel(this);
  }
}
