// Stand-in for the pendant program's program model: a suppressed node.
package gui.program;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

public class SuppressedNode extends AbstractProgramNode {
  public SuppressedNode(String name) {
    super(name);
  }
}
