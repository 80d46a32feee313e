// Stand-in for the pendant program's side panels.
package gui.tree;

public class SidePlaceholders {
}
