// Stand-in for the pendant program's program events.
package com.ur.polyscope.viewfacade.program;

public interface ProgramEventListener {
}
