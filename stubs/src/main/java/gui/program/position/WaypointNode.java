// Stand-in for the pendant program's program model: a waypoint.
package gui.program.position;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

public class WaypointNode extends AbstractProgramNode {
  private final double[] joints = new double[6];
  private double[] correspondingToolTransformationOffset = new double[6];

  public WaypointNode(String name) {
    super(name);
  }

  public double[] getCorrespondingToolTransformationOffset() {
    return correspondingToolTransformationOffset;
  }

  public void setCorrespondingToolTransformationOffset(double[] offset) {
    correspondingToolTransformationOffset = offset;
  }

  public double[] getJoints() {
    return joints;
  }
}
