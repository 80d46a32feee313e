/*
 * Tests the G5 wiring, where the access action turns program correction on and off and the panel
 * follows it as an access listener.
 */
package com.ur.polyscope.calibration.programcorrection;

import static org.junit.jupiter.api.Assertions.*;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.multibindings.Multibinder;
import com.ur.polyscope.calibration.Fixtures;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.calibration.NewCalibration;

import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class G5ProgramCorrectionAccessScreenTest {
  @TempDir
  Path dir;

  @Test
  void accessActionTogglesProgramCorrection() throws IOException {
    Fixtures.program(dir, "robot", "wp1");
    Injector injector = Guice.createInjector(new ProgramCorrectionModule(true));
    ProgramTransPanel panel = Fixtures.loaded(injector, dir);
    NewCalibration.ProgramCorrectionAction action = injector.getInstance(NewCalibration.ProgramCorrectionAction.class);
    MainCalibration mainCalibration = injector.getInstance(MainCalibration.class);
    // The loaded panel stays hidden until the action first runs.
    assertFalse(panel.isVisible());

    // Called with a null event: the first call turns correction on and the second turns it off.
    action.actionPerformed(null);
    assertTrue(panel.isVisible());
    // update() hands MainCalibration's own state to the panel.
    mainCalibration.update();
    assertTrue(panel.isVisible());

    action.actionPerformed(null);
    assertFalse(panel.isVisible());
    mainCalibration.update();
    assertFalse(panel.isVisible());
    // Unlike the G3 case, MainCalibration holds no component here.
    assertEquals(0, mainCalibration.getComponentCount());
  }

  @Test
  void everyListenerAndMainCalibrationGetTheSameState() throws IOException {
    Fixtures.program(dir, "robot", "wp1");
    List<Boolean> told = new ArrayList<>();
    // Adds a recording listener to the same set the module contributes to, so both the module's
    // listener and this one are told.
    Injector injector = Guice.createInjector(new ProgramCorrectionModule(true),
        binder -> Multibinder.newSetBinder(binder, ProgramCorrectionAccessListener.class).addBinding().toInstance(told::add));
    ProgramTransPanel panel = Fixtures.loaded(injector, dir);
    injector.getInstance(NewCalibration.ProgramCorrectionAction.class).actionPerformed(null);
    injector.getInstance(MainCalibration.class).update();
    assertTrue(panel.isVisible());
    // Told exactly once, with true, even after update() has run.
    assertEquals(List.of(true), told);
  }
}
