// Stand-in for the pendant program's installation: the settings read from its file.
package com.ur.polyscope.installation;

import java.io.File;
import java.util.Properties;

public class Installation extends Properties {
  private final File file;

  /**
   * The system default installation.
   */
  public Installation() {
    this(null);
  }

  public Installation(File file) {
    this.file = file;
  }

  @Override
  public String toString() {
    return file == null ? "default" : file.getPath();
  }
}
