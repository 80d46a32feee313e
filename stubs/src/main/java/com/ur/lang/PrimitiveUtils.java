// Stand-in for the pendant program's language utilities.
package com.ur.lang;

public class PrimitiveUtils {
  public static double parseDouble(String text) {
    return Double.parseDouble(text.trim());
  }
}
