// Stand-in for the pendant program's UI extensions: marks a class that can be extended.
package com.ur.swing.extensible;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ExtensionPoint {
  String value();
}
