// Stand-in for the pendant program's UI toolkit: told when an edit is to be applied.
package com.ur.swing;

public interface CompletedListener {
  void requestApply();

  abstract class Template implements CompletedListener {
  }
}
