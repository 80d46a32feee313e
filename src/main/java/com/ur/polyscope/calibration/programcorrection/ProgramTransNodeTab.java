/*
 * Flippable container holding the three cards that the correction tree's selection switches
 * between. loadProgram reaches the settings tab through the package-visible field so it can
 * refresh that tab's info.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.swing.flippable.FlippablePanel;

import javax.inject.Inject;

/**
 * Shows the tab of the node selected in the correction tree.
 */
public class ProgramTransNodeTab extends FlippablePanel {
  final ProgramTransSettingsAndOverviewTab settingsAndOverviewTab;

  @Inject
  public ProgramTransNodeTab(final ProgramTransSettingsAndOverviewTab settingsAndOverviewTab,
                             final ProgramTransKeyPairCard keyPairCard, final ProgramTransCTPPositionCard ctpPositionCard) {
    this.settingsAndOverviewTab = settingsAndOverviewTab;
    addCardPanel(settingsAndOverviewTab);
    addCardPanel(keyPairCard);
    addCardPanel(ctpPositionCard);
  }
}
