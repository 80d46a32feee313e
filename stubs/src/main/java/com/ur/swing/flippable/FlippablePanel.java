// Stand-in for the pendant program's UI toolkit: a panel that shows one of its cards.
package com.ur.swing.flippable;

import com.ur.swing.CardPanel;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class FlippablePanel extends JPanel {
  private final CardLayout cardLayout = new CardLayout() {
    /**
     * A card that hides itself stays hidden, rather than being shown again as the first card.
     */
    @Override
    public void layoutContainer(Container parent) {
      for (Component card : parent.getComponents()) {
        if (card.isVisible()) {
          super.layoutContainer(parent);
          return;
        }
      }
    }
  };

  public FlippablePanel() {
    setLayout(cardLayout);
  }

  public void addCardPanel(JComponent card) {
    add(card, String.valueOf(getComponentCount()));
  }

  /**
   * Shows the card of the given class, and enters it with o when it is a CardPanel.
   */
  public void flipTo(Class<?> card, Object o) {
    Component[] cards = getComponents();
    for (int i = 0; i < cards.length; i++) {
      if (card.isInstance(cards[i])) {
        cardLayout.show(this, String.valueOf(i));
        if (cards[i] instanceof CardPanel) {
          ((CardPanel) cards[i]).enter(o);
        }
        return;
      }
    }
  }
}
