package com.ur.polyscope.calibration.programcorrection;

import static org.junit.jupiter.api.Assertions.*;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.ur.polyscope.calibration.Fixtures;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.calibration.NewCalibration;

import java.io.IOException;
import java.nio.file.Path;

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
    assertFalse(panel.isVisible());

    action.actionPerformed(null);
    assertTrue(panel.isVisible());
    // update() hands MainCalibration's own state to the panel.
    mainCalibration.update();
    assertTrue(panel.isVisible());

    action.actionPerformed(null);
    assertFalse(panel.isVisible());
    mainCalibration.update();
    assertFalse(panel.isVisible());
    assertEquals(0, mainCalibration.getComponentCount());
  }
}
