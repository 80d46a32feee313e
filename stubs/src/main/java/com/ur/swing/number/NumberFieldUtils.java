// Stand-in for the pendant program's number fields.
package com.ur.swing.number;

import com.ur.swing.CompletedListener;
import com.ur.swing.validation.ValidationStrategy;

import java.awt.Color;

import javax.swing.JTextField;

public class NumberFieldUtils {
  private static final String VALIDATOR = "validator";

  /**
   * Enter applies the field's text when the validator bound to the field, if any, accepts it.
   */
  public static void bindNumberPicker(final JTextField field, final CompletedListener listener, Mode mode) {
    field.addActionListener(e -> {
      ValidationStrategy validator = (ValidationStrategy) field.getClientProperty(VALIDATOR);
      if (validator == null || validator.isValid(field.getText())) {
        listener.requestApply();
      }
    });
  }

  /**
   * Binds the validator to the field, and marks the field while its text is invalid.
   */
  public static void bindErrorValidator(final JTextField field, final ValidationStrategy validator) {
    field.putClientProperty(VALIDATOR, validator);
    final Color background = field.getBackground();
    // Each change of the text, typed or set, is an undoable edit of its document.
    field.getDocument().addUndoableEditListener(e ->
        field.setBackground(validator.isValid(field.getText()) ? background : Color.PINK));
  }
}
