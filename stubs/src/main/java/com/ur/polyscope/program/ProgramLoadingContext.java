// Stand-in for the pendant program's program loading.
package com.ur.polyscope.program;

public class ProgramLoadingContext {
  /**
   * No program loads through this context here.
   */
  public boolean isLoading() {
    return false;
  }
}
