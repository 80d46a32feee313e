package com.ur.polyscope.calibration;

import gui.program.position.WaypointNode;

/**
 * Tree node of a waypoint to be corrected. It is reattached once it holds a key pair: the
 * waypoint and a joint position on this robot.
 */
public class ProgramTransKeyPairNode extends RealNodeWrapperTreeNode {
  private double[] keyPairJoints = null;

  public ProgramTransKeyPairNode(final WaypointNode wp) {
    super(wp);
  }

  public void setKeyPair(double[] joints) {
    keyPairJoints = joints;
  }

  public boolean isReattached() {
    return keyPairJoints != null;
  }
}
