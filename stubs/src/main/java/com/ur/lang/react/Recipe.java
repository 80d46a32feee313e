// Stand-in for the pendant program's reactive values.
package com.ur.lang.react;

public class Recipe<T> {
}
