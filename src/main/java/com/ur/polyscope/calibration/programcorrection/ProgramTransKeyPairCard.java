/*
 * Card shown for a selected key pair node. It labels the waypoint it was entered with, and its
 * button stacks this card and switches to the corresponding tool position card with a
 * ProgramTransCTPNode of that waypoint.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.polyscope.calibration.ProgramTransCTPNode;
import com.ur.swing.CardPanel;

import gui.program.position.WaypointNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Card of a key pair node: its waypoint, and a button that opens the waypoint's corresponding tool
 * position.
 */
public class ProgramTransKeyPairCard extends CardPanel {
  private final JLabel waypointLabel = new JLabel();
  private WaypointNode wp = null;

  public ProgramTransKeyPairCard() {
    final JButton jButtonCTP = new JButton("Corresponding Tool Position");
    jButtonCTP.addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(final ActionEvent evt) {
        // Uses the waypoint from the last enter() call; before any such call wp is still null.
        stackCurrentCardAndSwitchTo(ProgramTransCTPPositionCard.class, new ProgramTransCTPNode(wp));
      }
    });
    add(waypointLabel);
    add(jButtonCTP);
  }

  @Override
  public void enter(final Object o) {
    super.enter(o);
    // Entering with anything other than a WaypointNode keeps the previous waypoint and label.
    if (o instanceof WaypointNode) {
      wp = (WaypointNode) o;
      waypointLabel.setText("Waypoint " + wp);
    }
  }
}
