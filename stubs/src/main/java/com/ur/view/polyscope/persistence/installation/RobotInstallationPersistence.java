// Stand-in for the pendant program's installation persistence.
package com.ur.view.polyscope.persistence.installation;

import com.ur.polyscope.installation.Installation;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;

public class RobotInstallationPersistence {
  /**
   * Reads the key=value lines of an installation file.
   */
  public static Installation load(File file) throws IOException {
    Installation installation = new Installation(file);
    try (Reader reader = new FileReader(file)) {
      installation.load(reader);
    }
    return installation;
  }
}
