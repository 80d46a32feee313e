/*
 * Runs program correction as a standalone window from three arguments: robot generation, program
 * file and installation directory. It reads the program, builds an injector from
 * ProgramCorrectionModule for that generation and loads the program into the ProgramTransPanel
 * bound there. The frame then differs by generation: for g5 a toggle button driven by the access
 * action sits above the panel, and for g3 the calibration screen, with correction already enabled,
 * sits above the tree footer.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.ur.polyscope.calibration.MainCalibration;
import com.ur.polyscope.calibration.NewCalibration;

import gui.program.ProgramRootNode;

import java.awt.BorderLayout;
import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JToggleButton;

/**
 * Opens a program for correction: g3|g5 &lt;program file&gt; &lt;installation directory&gt;.
 */
public class ProgramCorrectionStart {
  public static void main(String[] args) throws IOException {
    // Any first argument other than exactly "g5" selects g3; fewer than three arguments throws
    // ArrayIndexOutOfBoundsException.
    boolean g5 = args[0].equals("g5");
    File programFile = new File(args[1]);
    ProgramRootNode program = new ProgramRootNode(programFile, new File(args[2]));
    Injector injector = Guice.createInjector(new ProgramCorrectionModule(g5));
    ProgramTransPanel panel = injector.getInstance(ProgramTransPanel.class);
    panel.loadProgram(programFile, program);

    JFrame frame = new JFrame("Program correction");
    if (g5) {
      // The panel is still hidden here and becomes visible only once the toggle's action enables
      // correction.
      frame.add(new JToggleButton(injector.getInstance(NewCalibration.ProgramCorrectionAction.class)), BorderLayout.NORTH);
      frame.add(panel, BorderLayout.CENTER);
    } else {
      MainCalibration mainCalibration = injector.getInstance(MainCalibration.class);
      // The panel starts hidden, so correction is enabled first and update() then passes that
      // state on to the panel to show it.
      mainCalibration.programCorrectionEnabled(true);
      mainCalibration.update();
      frame.add(mainCalibration, BorderLayout.CENTER);
      frame.add(injector.getInstance(G3ProgramTransTreeFooter.class).createFooter(), BorderLayout.SOUTH);
    }
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setSize(900, 600);
    frame.setVisible(true);
  }
}
