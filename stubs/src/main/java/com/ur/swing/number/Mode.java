// Stand-in for the pendant program's number fields.
package com.ur.swing.number;

public enum Mode {
  Standard
}
