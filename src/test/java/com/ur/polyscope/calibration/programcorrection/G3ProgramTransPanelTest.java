/*
 * Tests the G3 wiring: leaving correction through the settings tab's Exit button, and expanding
 * the correction tree from the footer.
 */
package com.ur.polyscope.calibration.programcorrection;

import static org.junit.jupiter.api.Assertions.*;

import com.google.inject.Injector;
import com.ur.polyscope.calibration.CalibrationTreeContainer;
import com.ur.polyscope.calibration.Fixtures;
import com.ur.polyscope.calibration.MainCalibration;

import java.io.IOException;
import java.nio.file.Path;

import javax.swing.JLabel;
import javax.swing.JTree;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class G3ProgramTransPanelTest {
  @TempDir
  Path dir;

  @Test
  void exitLeavesProgramCorrection() throws IOException {
    Fixtures.program(dir, "robot", "wp1");
    Injector injector = Fixtures.g3();
    ProgramTransPanel panel = Fixtures.loaded(injector, dir);
    MainCalibration mainCalibration = injector.getInstance(MainCalibration.class);
    mainCalibration.programCorrectionEnabled(true);
    mainCalibration.update();
    // The panel placed itself as MainCalibration's first component through addTo when
    // MainCalibration was built.
    assertSame(panel, mainCalibration.getComponent(0));
    assertTrue(panel.isVisible());

    ProgramTransSettingsAndOverviewTab tab = injector.getInstance(ProgramTransSettingsAndOverviewTab.class);
    // The button text is matched exactly, spaces included. Exit clears the static container and
    // hides the panel, and the tab's label then reports that no program is loaded.
    Fixtures.button(tab, " Exit ").doClick();
    mainCalibration.doLayout();
    assertNull(CalibrationTreeContainer.getInstance());
    assertFalse(panel.isVisible());
    assertEquals("No program is loaded for correction.", Fixtures.find(tab, JLabel.class).get(0).getText());
  }

  @Test
  void footerExpandsTheCorrectionTree() throws IOException {
    Fixtures.program(dir, "robot", "wp1", "wp2", "# off");
    Injector injector = Fixtures.g3();
    JTree tree = Fixtures.find(Fixtures.loaded(injector, dir), JTree.class).get(0);
    // Two rows: settings and overview, plus the collapsed program.
    assertEquals(2, tree.getRowCount());

    Fixtures.button(injector.getInstance(G3ProgramTransTreeFooter.class).createFooter(), "Expand").doClick();
    // Expanded: the 2 rows plus wp1, wp2 and the "# off" node make 5.
    assertEquals(5, tree.getRowCount());
  }
}
