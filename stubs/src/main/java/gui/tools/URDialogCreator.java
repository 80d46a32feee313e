// Stand-in for the pendant program's dialogs.
package gui.tools;

import java.awt.GraphicsEnvironment;

import javax.swing.JOptionPane;

public class URDialogCreator {
  /**
   * Without a display, the message goes to standard error.
   */
  public static void showErrorDialog(String message) {
    if (GraphicsEnvironment.isHeadless()) {
      System.err.println(message);
    } else {
      JOptionPane.showMessageDialog(null, message, "Error", JOptionPane.ERROR_MESSAGE);
    }
  }
}
