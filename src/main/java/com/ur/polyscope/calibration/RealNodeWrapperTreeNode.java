package com.ur.polyscope.calibration;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node of a program node, shown with the program node's text.
 */
public class RealNodeWrapperTreeNode extends DefaultMutableTreeNode {
  public RealNodeWrapperTreeNode(final AbstractProgramNode realNode) {
    super(realNode);
  }

  public AbstractProgramNode getRealNode() {
    return (AbstractProgramNode) getUserObject();
  }
}
