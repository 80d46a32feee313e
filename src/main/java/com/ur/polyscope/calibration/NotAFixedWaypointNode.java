package com.ur.polyscope.calibration;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

/**
 * Tree node of a program node that is not a waypoint to be corrected.
 */
public class NotAFixedWaypointNode extends RealNodeWrapperTreeNode {
  public NotAFixedWaypointNode(final AbstractProgramNode realNode) {
    super(realNode);
  }
}
