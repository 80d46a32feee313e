// Stand-in for the pendant program's UI toolkit: a card of a flippable panel.
package com.ur.swing;

import com.ur.swing.flippable.FlippablePanel;

import javax.swing.JPanel;

public class CardPanel extends JPanel {
  private Object entered;

  public void enter(Object o) {
    entered = o;
  }

  public Object exit() {
    return entered;
  }

  /**
   * Flips the flippable panel that holds this card to the card of the given class.
   */
  public void stackCurrentCardAndSwitchTo(Class<? extends CardPanel> card, Object o) {
    ((FlippablePanel) getParent()).flipTo(card, o);
  }
}
