// Stand-in for the pendant program's UI toolkit.
package com.ur.swing;

public class ViewContext {
}
