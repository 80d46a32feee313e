// Stand-in for the pendant program's program tree: how one kind of node is drawn.
package com.ur.polyscope.program.commandview;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

import javax.swing.Icon;

public interface ProgramTreeNodeRenderer {
  boolean isSupported(AbstractProgramNode abstractProgramNode);

  Icon getIcon(AbstractProgramNode abstractProgramNode, boolean isNodeDefined);

  String getText(AbstractProgramNode abstractProgramNode, boolean isNodeDefined);
}
