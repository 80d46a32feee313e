// Stand-in for the pendant program's UI extensions: marks a class that extends an extension point.
package com.ur.swing.extensible;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Extension {
  String value();
}
