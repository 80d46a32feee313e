// Stand-in for the pendant program's tree actions.
package com.ur.view.action;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JTree;

public class ExpandTreeAction extends AbstractAction {
  private JComponent panel;

  public ExpandTreeAction() {
    super("Expand");
  }

  public void setPanel(JComponent panel) {
    this.panel = panel;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    expand(panel);
  }

  /**
   * Expands every row of each tree inside the component.
   */
  private static void expand(Component component) {
    if (component instanceof JTree) {
      JTree tree = (JTree) component;
      for (int row = 0; row < tree.getRowCount(); row++) {
        tree.expandRow(row);
      }
    }
    if (component instanceof Container) {
      for (Component child : ((Container) component).getComponents()) {
        expand(child);
      }
    }
  }
}
