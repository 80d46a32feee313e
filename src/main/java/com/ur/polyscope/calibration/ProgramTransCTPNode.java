package com.ur.polyscope.calibration;

import gui.program.position.WaypointNode;

/**
 * A waypoint whose corresponding tool position is set, with the position paired with it on this
 * robot. No position is taught here, so that is the waypoint itself.
 */
public class ProgramTransCTPNode {
  private final WaypointNode wp;

  public ProgramTransCTPNode(final WaypointNode wp) {
    this.wp = wp;
  }

  public WaypointNode getwp() {
    return wp;
  }

  public WaypointNode getQ2() {
    return wp;
  }
}
