/*
 * Tree node with a fixed label; selecting it in the correction tree flips the tab to the settings
 * and overview tab.
 */
package com.ur.polyscope.calibration;

import javax.swing.tree.DefaultMutableTreeNode;

public class ProgramTransSettingsAndOverviewNode extends DefaultMutableTreeNode {
  public ProgramTransSettingsAndOverviewNode() {
    super("Settings and Overview");
  }
}
