// Stand-in for the pendant program's program model: a program read from its file.
package gui.program;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

import gui.program.position.WaypointNode;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ProgramRootNode {
  private final List<AbstractProgramNode> children = new ArrayList<>();
  private final FileManagementProgramComponent fileManagement;

  /**
   * The program file's first line names its installation. Each further line is a node: a
   * suppressed node when it starts with "# ", else a waypoint.
   */
  public ProgramRootNode(File programFile, File installationDirectory) throws IOException {
    List<String> lines = Files.readAllLines(programFile.toPath());
    fileManagement = new FileManagementProgramComponent(lines.get(0), installationDirectory);
    for (String line : lines.subList(1, lines.size())) {
      children.add(line.startsWith("# ") ? new SuppressedNode(line.substring(2)) : new WaypointNode(line));
    }
  }

  public List<AbstractProgramNode> getChildren() {
    return children;
  }

  public <T> T getComponent(Class<T> type) {
    return type.cast(fileManagement);
  }
}
