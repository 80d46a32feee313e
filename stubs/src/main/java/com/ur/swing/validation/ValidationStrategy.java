// Stand-in for the pendant program's input validation.
package com.ur.swing.validation;

public interface ValidationStrategy {
  boolean isValid(String text);

  String getErrorMessage(String text);
}
