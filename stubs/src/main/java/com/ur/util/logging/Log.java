// Stand-in for the pendant program's logging, handed on to java.util.logging.
package com.ur.util.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {
  public static void error(String message, Throwable throwable) {
    Logger.getLogger(Log.class.getName()).log(Level.SEVERE, message, throwable);
  }
}
