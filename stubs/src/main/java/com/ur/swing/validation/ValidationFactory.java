// Stand-in for the pendant program's input validation.
package com.ur.swing.validation;

import com.ur.lang.PrimitiveUtils;

import java.util.function.DoubleUnaryOperator;

public class ValidationFactory {
  /**
   * Accepts a number whose value, converted, lies from minimum to maximum.
   */
  public static ValidationStrategy getRangeValidator(final double minimum, final double maximum,
                                                     final DoubleUnaryOperator converter) {
    return new ValidationStrategy() {
      @Override
      public boolean isValid(String text) {
        if (!getNumberValidator().isValid(text)) {
          return false;
        }
        double value = converter.applyAsDouble(PrimitiveUtils.parseDouble(text));
        return value >= minimum && value <= maximum;
      }

      @Override
      public String getErrorMessage(String text) {
        return text + " is out of range";
      }
    };
  }

  public static ValidationStrategy getNumberValidator() {
    return new ValidationStrategy() {
      @Override
      public boolean isValid(String text) {
        try {
          PrimitiveUtils.parseDouble(text);
          return true;
        } catch (NumberFormatException e) {
          return false;
        }
      }

      @Override
      public String getErrorMessage(String text) {
        return text + " is not a number";
      }
    };
  }
}
