package com.ur.polyscope.calibration;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.ur.polyscope.calibration.programcorrection.ProgramCorrectionModule;
import com.ur.polyscope.calibration.programcorrection.ProgramTransPanel;

import gui.program.ProgramRootNode;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;

import java.awt.Component;
import java.awt.Container;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.function.Executable;

/**
 * A program file in a folder, loaded as the start loads it, and the components of the screens.
 */
public class Fixtures {
  public static Injector g3() {
    return Guice.createInjector(new ProgramCorrectionModule(false));
  }

  /**
   * Writes dir/pick.prog: its installation's name, then one line a node.
   */
  public static File program(Path dir, String... lines) throws IOException {
    return Files.write(dir.resolve("pick.prog"), Arrays.asList(lines)).toFile();
  }

  /**
   * Loads dir/pick.prog, with dir/installations as the installation directory, into the panel.
   */
  public static ProgramTransPanel loaded(Injector injector, Path dir) throws IOException {
    File programFile = dir.resolve("pick.prog").toFile();
    ProgramTransPanel panel = injector.getInstance(ProgramTransPanel.class);
    panel.loadProgram(programFile, new ProgramRootNode(programFile, dir.resolve("installations").toFile()));
    return panel;
  }

  public static <T> List<T> find(Container container, Class<T> type) {
    List<T> found = new ArrayList<T>();
    for (Component component : container.getComponents()) {
      if (type.isInstance(component)) {
        found.add(type.cast(component));
      }
      if (component instanceof Container) {
        found.addAll(find((Container) component, type));
      }
    }
    return found;
  }

  public static AbstractButton button(Container container, String text) {
    for (AbstractButton button : find(container, AbstractButton.class)) {
      if (button.getText().equals(text)) {
        return button;
      }
    }
    throw new AssertionError("No button " + text);
  }

  /**
   * What the executable writes to standard error, where error dialogs go without a display.
   */
  public static String errors(Executable executable) {
    ByteArrayOutputStream errors = new ByteArrayOutputStream();
    PrintStream err = System.err;
    System.setErr(new PrintStream(errors, true));
    try {
      assertDoesNotThrow(executable);
    } finally {
      System.setErr(err);
    }
    return errors.toString();
  }
}
