/*
 * Footer for the "ProgramTransTree" extension holding one button that triggers ExpandTreeAction,
 * which is pointed at the G3 panel when the footer is constructed.
 */
package com.ur.polyscope.calibration.programcorrection;

import com.ur.swing.extensible.Extension;
import com.ur.swing.extensible.FooterExtension;
import com.ur.view.action.ExpandTreeAction;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.inject.Inject;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

@Extension("ProgramTransTree")
public class G3ProgramTransTreeFooter extends JPanel implements FooterExtension {
  private final ExpandTreeAction expandTreeAction;

  @Inject
  G3ProgramTransTreeFooter(final ExpandTreeAction expandTreeAction, final G3ProgramTransPanel calibrationPanel) {
    this.expandTreeAction = expandTreeAction;
    this.expandTreeAction.setPanel(calibrationPanel);
  }

  @Override
  public JComponent createFooter() {
    // Fixed 180x26 size, and BorderLayout lets the button fill it; the panel returns itself, so
    // each call adds to the same component.
    this.setPreferredSize(new Dimension(180, 26));
    this.setLayout(new BorderLayout());
    this.add(new JButton(expandTreeAction));
    return this;
  }
}
