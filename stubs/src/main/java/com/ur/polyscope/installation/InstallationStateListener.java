// Stand-in for the pendant program's installation events.
package com.ur.polyscope.installation;

public interface InstallationStateListener {
}
