// Stand-in for the pendant program's units: lengths are shown in millimetres.
package com.ur.swing.units;

import java.util.Locale;
import java.util.function.DoubleUnaryOperator;

public class Units {
  public static String convert_from_m(double meters) {
    return String.format(Locale.ROOT, "%.1f", meters * 1000);
  }

  public static double convert_to_m(double millimeters) {
    return millimeters / 1000;
  }

  public static String getText(String key) {
    return key.substring("UNIT_".length());
  }

  public static DoubleUnaryOperator getMetersConverter() {
    return Units::convert_to_m;
  }
}
