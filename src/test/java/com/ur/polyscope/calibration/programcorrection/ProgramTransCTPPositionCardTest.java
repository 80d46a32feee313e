/*
 * Tests the corresponding tool position card reached from the first waypoint's key pair card.
 * Before each test the program has wp1 and wp2, wp1 is selected, and its offset is set to 0, 0.05,
 * 0, 0.1, 0.2, 0.3. The card's text fields show the first three offsets in millimetres and store
 * applied values in metres.
 */
package com.ur.polyscope.calibration.programcorrection;

import static org.junit.jupiter.api.Assertions.*;

import com.google.inject.Injector;
import com.ur.polyscope.calibration.Fixtures;
import com.ur.polyscope.calibration.ProgramTransKeyPairNode;

import gui.program.position.WaypointNode;

import java.awt.Color;
import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgramTransCTPPositionCardTest {
  @TempDir
  Path dir;
  private final Injector injector = Fixtures.g3();
  private ProgramTransPanel panel;
  private ProgramTransKeyPairNode keyPairNode;
  private WaypointNode wp;

  @BeforeEach
  void selectFirstWaypoint() throws IOException {
    Fixtures.program(dir, "robot", "wp1", "wp2");
    panel = Fixtures.loaded(injector, dir);
    JTree tree = Fixtures.find(panel, JTree.class).get(0);
    // Row 0 is settings and overview and row 1 is the program; expanding the program makes row 2
    // the first waypoint.
    tree.expandRow(1);
    tree.setSelectionRow(2);
    keyPairNode = (ProgramTransKeyPairNode) tree.getSelectionPath().getLastPathComponent();
    wp = (WaypointNode) keyPairNode.getRealNode();
    wp.setCorrespondingToolTransformationOffset(new double[] {0, 0.05, 0, 0.1, 0.2, 0.3});
  }

  private List<JTextField> openCTPCard() {
    ProgramTransKeyPairCard keyPairCard = Fixtures.find(panel, ProgramTransKeyPairCard.class).get(0);
    assertTrue(keyPairCard.isVisible());
    Fixtures.button(keyPairCard, "Corresponding Tool Position").doClick();
    return Fixtures.find(Fixtures.find(panel, ProgramTransCTPPositionCard.class).get(0), JTextField.class);
  }

  private static void apply(JTextField field, String text) {
    field.setText(text);
    // Fires the field's action listeners as pressing Enter would, which applies the text.
    field.postActionEvent();
  }

  @Test
  void appliedValueIsStoredInMetresAndItsKeyPairSent() {
    List<JTextField> fields = openCTPCard();
    // Field 1 shows the y offset of 0.05 m as 50.0 mm.
    assertEquals("50.0", fields.get(1).getText());

    apply(fields.get(0), "100");
    apply(fields.get(2), "-25");
    // 100 mm and -25 mm are stored as 0.1 and -0.025 m; the entries left untouched keep their
    // values.
    assertArrayEquals(new double[] {0.1, 0.05, -0.025, 0.1, 0.2, 0.3}, wp.getCorrespondingToolTransformationOffset(), 1e-9);
    // Applying a value also hands over the key pair, so the node is now reattached.
    assertTrue(keyPairNode.isReattached());

    // OK returns to the stacked key pair card, which still labels wp1.
    Fixtures.button(panel, "OK").doClick();
    ProgramTransKeyPairCard keyPairCard = Fixtures.find(panel, ProgramTransKeyPairCard.class).get(0);
    assertTrue(keyPairCard.isVisible());
    assertEquals("Waypoint wp1", Fixtures.find(keyPairCard, JLabel.class).get(0).getText());
  }

  @Test
  void valuesOutOfRangeOrNoNumberAreRefused() {
    JTextField y = openCTPCard().get(1);
    Color normal = y.getBackground();
    // 600 and -500.1 are out of range and abc is no number; each one colours the field and leaves
    // 0.05 stored.
    for (String refused : new String[] {"600", "-500.1", "abc"}) {
      apply(y, refused);
      assertNotEquals(normal, y.getBackground());
      assertEquals(0.05, wp.getCorrespondingToolTransformationOffset()[1]);
    }
    // Refused values hand over no key pair.
    assertFalse(keyPairNode.isReattached());

    // -500 is accepted and stored as -0.5 m, and the field's normal colour comes back.
    apply(y, "-500");
    assertEquals(normal, y.getBackground());
    assertEquals(-0.5, wp.getCorrespondingToolTransformationOffset()[1], 1e-9);
  }

  @Test
  void parseValueResetsTextThatIsNoNumber() {
    ProgramTransCTPPositionCard card = injector.getInstance(ProgramTransCTPPositionCard.class);
    JTextField field = new JTextField("abc");
    // Text that is not a number is reported on standard error, and parseValue returns the fallback
    // of 0.2 m as 200.0 mm, which is also written back into the field.
    assertTrue(Fixtures.errors(() -> assertEquals(200.0, card.parseValue(field, 0.2))).contains("abc is not a number"));
    assertEquals("200.0", field.getText());
  }
}
