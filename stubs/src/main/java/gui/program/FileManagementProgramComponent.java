// Stand-in for the pendant program's program model: where a program's installation is.
package gui.program;

import java.io.File;

public class FileManagementProgramComponent {
  private final String installationFileName;
  private final File installationDirectory;

  public FileManagementProgramComponent(String installationFileName, File installationDirectory) {
    this.installationFileName = installationFileName;
    this.installationDirectory = installationDirectory;
  }

  public String getInstallationFileName() {
    return installationFileName;
  }

  public File getInstallationDirectory() {
    return installationDirectory;
  }
}
