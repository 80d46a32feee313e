// Stand-in for the pendant program's program saving.
package gui.program;

public class ProgramRootNodeSave {
}
