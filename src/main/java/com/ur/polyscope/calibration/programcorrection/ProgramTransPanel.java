/*
 * Shows the correction tree beside the tab of the selected node. loadProgram builds the tree from
 * the program's top-level nodes and publishes the tree and installation through
 * CalibrationTreeContainer's static instance. It then refreshes the settings tab, which reads that
 * instance. Tree selection decides which card programTransNodeTab shows, and addKeyPairOnServer
 * later marks waypoints as reattached. Subclasses decide where the panel is placed through addTo,
 * and its visibility follows programCorrectionEnabled.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.lang.react.Recipe;
import com.ur.polyscope.calibration.CalibrationTreeContainer;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.calibration.NotAFixedWaypointNode;
import com.ur.polyscope.calibration.ProgramTransKeyPairNode;
import com.ur.polyscope.calibration.ProgramTransProgramContainerNode;
import com.ur.polyscope.calibration.ProgramTransSettingsAndOverviewNode;
import com.ur.polyscope.calibration.persistence.EventlessInstallationLoader;
import com.ur.polyscope.calibration.view.ProgramCorrectionTreeCellRenderer;
import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.program.nodes.AbstractProgramNode;
import com.ur.polyscope.robot.configuration.kinematics.KinematicsCalibration;
import com.ur.polyscope.robot.configuration.robotidentification.RobotIdentification;
import com.ur.swing.ViewContext;
import com.ur.swing.flippable.FlippablePanel;
import com.ur.swing.taskprogress.TaskMonitor;

import gui.program.ProgramRootNode;
import gui.program.ProgramRootNodeSave;
import gui.program.position.WaypointNode;
import gui.tree.SidePlaceholders;

import java.awt.BorderLayout;
import java.io.File;
import java.util.Enumeration;

import javax.inject.Provider;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;

/**
 * Program correction: the correction tree of the loaded program on the left, the tab of the
 * selected node on the right. Hidden until program correction is enabled.
 */
public abstract class ProgramTransPanel extends JPanel implements ProgramCorrectionAccessListener {
  protected final Provider<MainCalibration> mainCalibrationProvider;
  private final EventlessInstallationLoader eventlessInstallationLoader;
  private final ProgramTransNodeTab programTransNodeTab;
  /**
   * Starts with an empty placeholder root that loadProgram replaces with a new model.
   */
  private final JTree tree = new JTree(new DefaultMutableTreeNode());

  public ProgramTransPanel(final TaskMonitor taskMonitor, final ViewContext context, final SidePlaceholders placeholders,
                           final Provider<MainCalibration> mainCalibrationProvider,
                           final EventlessInstallationLoader eventlessInstallationLoader, final ProgramTransNodeTab programTransNodeTab,
                           final Provider<RobotIdentification> robotIdentificationProvider, final ProgramRootNodeSave programRootNodeSave,
                           final Recipe<KinematicsCalibration> calibrationRecipe,
                           final ProgramCorrectionTreeCellRenderer treeCellRenderer) {
    super(new BorderLayout());
    this.mainCalibrationProvider = mainCalibrationProvider;
    this.eventlessInstallationLoader = eventlessInstallationLoader;
    this.programTransNodeTab = programTransNodeTab;
    // The root is only an unlabelled holder. Hiding it while keeping root handles makes its two
    // children the top-level rows: settings and overview, then the collapsed program, which is the
    // row count of 2 that the tests expect.
    tree.setRootVisible(false);
    tree.setShowsRootHandles(true);
    tree.setCellRenderer(treeCellRenderer);
    tree.addTreeSelectionListener(new TreeSelectionListener() {

      @Override
      public void valueChanged(final TreeSelectionEvent evt) {
        // Other selections, including the program node, a node that is not fixed, or a cleared
        // selection (null), leave the current card showing.
        Object node = tree.getLastSelectedPathComponent();
        if (node instanceof ProgramTransSettingsAndOverviewNode) {
          programTransNodeTab.flipTo(ProgramTransSettingsAndOverviewTab.class, null);
        } else if (node instanceof ProgramTransKeyPairNode) {
          // The key pair card receives the wrapped WaypointNode, which its enter() uses for its
          // label.
          programTransNodeTab.flipTo(ProgramTransKeyPairCard.class, ((ProgramTransKeyPairNode) node).getRealNode());
        }
      }
    });
    add(tree, BorderLayout.WEST);
    add(programTransNodeTab, BorderLayout.CENTER);
    // Stays hidden until programCorrectionEnabled(true) arrives, either from
    // MainCalibration.update() or as an access listener.
    setVisible(false);
  }

  public abstract void addTo(FlippablePanel flippablePanel);

  @Override
  public void programCorrectionEnabled(boolean enabled) {
    setVisible(enabled);
  }

  /**
   * Loads the program's installation and shows the program as the correction tree: a key pair node
   * for each waypoint, a node that is not fixed for any other node.
   */
  public void loadProgram(File programFile, ProgramRootNode program) {
    // Loaded first so the container built below can hold it; the tests show it can be null when
    // the installation file cannot be read.
    Installation installation = eventlessInstallationLoader.loadRobotInstallation(programFile, program);
    ProgramTransProgramContainerNode programNode = new ProgramTransProgramContainerNode(programFile);
    // Only direct children are wrapped, and their own children are not added. For example, "wp1",
    // "wp2", "# off" gives two key pair nodes and one node that is not fixed.
    for (AbstractProgramNode node : program.getChildren()) {
      programNode.add(node instanceof WaypointNode ? new ProgramTransKeyPairNode((WaypointNode) node) : new NotAFixedWaypointNode(node));
    }
    DefaultMutableTreeNode root = new DefaultMutableTreeNode();
    root.add(new ProgramTransSettingsAndOverviewNode());
    root.add(programNode);
    tree.setModel(new DefaultTreeModel(root));
    // The static instance is replaced on every load, and it has to be set before updateInfo(),
    // which reads it.
    CalibrationTreeContainer.setInstance(new CalibrationTreeContainer(programNode, installation));
    programTransNodeTab.settingsAndOverviewTab.updateInfo();
  }

  /**
   * Gives the key pair node of the waypoint its pair, so it is shown reattached.
   */
  public void addKeyPairOnServer(WaypointNode wp, double[] joints) {
    // Walks the whole current tree and compares by identity, so only the node wrapping that exact
    // WaypointNode object gets the joints; a waypoint not in the tree, or a call before any load,
    // changes nothing.
    Enumeration<TreeNode> nodes = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
    while (nodes.hasMoreElements()) {
      TreeNode node = nodes.nextElement();
      if (node instanceof ProgramTransKeyPairNode && ((ProgramTransKeyPairNode) node).getRealNode() == wp) {
        ((ProgramTransKeyPairNode) node).setKeyPair(joints);
      }
    }
    // Repaints so the rows reflect the new key pair state.
    tree.repaint();
  }
}
