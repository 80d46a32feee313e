/*
 * Tests how EventlessInstallationLoader finds a program's installation and that it vetoes events
 * while loading. Each test starts from a program whose first line, robot, names the installation
 * and whose one node is wp1. A spy EventManager records every listener type that is vetoed, and
 * load() checks that both vetoes were taken and then released. The tests cover the lookup order
 * (installation directory, then the program's folder), a missing installation, and one that cannot
 * be read.
 */
package com.ur.polyscope.calibration.persistence;

import static org.junit.jupiter.api.Assertions.*;

import com.google.inject.Injector;
import com.ur.polyscope.calibration.CalibrationTreeContainer;
import com.ur.polyscope.calibration.Fixtures;
import com.ur.polyscope.calibration.programcorrection.ProgramTransSettingsAndOverviewTab;
import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.viewfacade.program.ProgramEventListener;
import com.ur.util.event.EventManager;
import com.ur.util.event.Subscription;

import gui.program.ProgramRootNode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JLabel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class EventlessInstallationLoaderTest {
  @TempDir
  Path dir;
  private final List<Class<?>> vetoed = new ArrayList<Class<?>>();
  /**
   * Records each veto but still delegates, so the real veto state can be checked after loading.
   */
  private final EventManager eventManager = new EventManager() {
    @Override
    public Subscription addVeto(Class<?> listenerType) {
      vetoed.add(listenerType);
      return super.addVeto(listenerType);
    }
  };

  @BeforeEach
  void writeProgram() throws IOException {
    Fixtures.program(dir, "robot", "wp1");
  }

  /**
   * Writes robot.installation, the name given by the program's first line, into the given folder.
   */
  private File installation(Path folder, String settings) throws IOException {
    Files.createDirectories(folder);
    return Files.writeString(folder.resolve("robot.installation"), settings).toFile();
  }

  /**
   * Loads with both vetoes held while loading and released afterwards.
   */
  private Installation load() throws IOException {
    File programFile = dir.resolve("pick.prog").toFile();
    ProgramRootNode program = new ProgramRootNode(programFile, dir.resolve("installations").toFile());
    Installation installation = new EventlessInstallationLoader(eventManager).loadRobotInstallation(programFile, program);
    // The list is compared in order: the installation listener veto must come before the program
    // listener veto, and each must be taken exactly once.
    assertEquals(List.of(InstallationStateListener.class, ProgramEventListener.class), vetoed);
    assertFalse(eventManager.isVetoed(InstallationStateListener.class) || eventManager.isVetoed(ProgramEventListener.class));
    return installation;
  }

  @Test
  void openedProgramGetsTheInstallationOfTheInstallationDirectoryFirst() throws IOException {
    // Both folders hold a robot.installation; the one in the installation directory is chosen, and
    // its payload=1.5 setting is read back.
    File inDirectory = installation(dir.resolve("installations"), "payload=1.5\n");
    installation(dir, "");
    Injector injector = Fixtures.g3();
    Fixtures.loaded(injector, dir);

    Installation loaded = CalibrationTreeContainer.getInstance().getInstallation();
    assertEquals(inDirectory.getPath(), loaded.toString());
    assertEquals("1.5", loaded.getProperty("payload"));
    JLabel info = Fixtures.find(injector.getInstance(ProgramTransSettingsAndOverviewTab.class), JLabel.class).get(0);
    // The label shows the installation's path, the same text its toString() gives above.
    assertEquals("Program pick.prog with installation " + inDirectory, info.getText());
  }

  @Test
  void installationIsNextLookedForBesideTheProgram() throws IOException {
    assertEquals(installation(dir, "").getPath(), load().toString());
  }

  @Test
  void missingInstallationGivesAnErrorAndTheDefault() {
    // With no file in either place, the loader reports on standard error and returns an
    // installation named default instead of throwing.
    assertTrue(Fixtures.errors(() -> assertEquals("default", load().toString()))
        .contains("Unable to find the robot installation robot."));
  }

  @Test
  void installationThatCannotBeReadGivesNull() throws IOException {
    // A directory in place of the file cannot be read, and the loader returns null for it rather
    // than the default.
    Files.createDirectories(dir.resolve("installations/robot.installation"));
    assertNull(load());
  }
}
