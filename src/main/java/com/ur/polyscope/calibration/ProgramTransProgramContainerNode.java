package com.ur.polyscope.calibration;

import java.io.File;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Tree node of the program, named by its file, holding a node for each of its nodes.
 */
public class ProgramTransProgramContainerNode extends DefaultMutableTreeNode {
  public ProgramTransProgramContainerNode(final File programFile) {
    super(programFile.getName());
  }
}
