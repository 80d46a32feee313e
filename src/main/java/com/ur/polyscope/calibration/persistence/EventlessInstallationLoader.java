/*
 * Loads the robot installation belonging to a program file while installation-state and program
 * event listeners are vetoed, so the load reaches neither kind of listener. loadRobotInstallation
 * looks for the file named by the program plus ".installation", first in the program's
 * installation directory and then beside the program file. If neither yields an installation, it
 * shows an error dialog and takes the installation from the lookup service. Both vetoes are added
 * before any file work and disposed in finally, so they are lifted on every exit path.
 */
package com.ur.polyscope.calibration.persistence;

import com.ur.polyscope.installation.Installation;
import com.ur.polyscope.installation.InstallationStateListener;
import com.ur.polyscope.viewfacade.program.ProgramEventListener;
import com.ur.util.event.EventManager;
import com.ur.util.event.Subscription;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.persistence.installation.RobotInstallationPersistence;

import gui.installation.services.LookupServiceFacade;
import gui.program.FileManagementProgramComponent;
import gui.program.ProgramRootNode;
import gui.tools.LanguagePack;
import gui.tools.URDialogCreator;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Retrieves the program's installation file and falls back to the system default if it is unable to find it.
 */
@Singleton
public class EventlessInstallationLoader {

  /**
   * Supplies the two veto subscriptions that each call adds and then disposes before returning.
   */
  private final EventManager eventManager;

  @Inject
  public EventlessInstallationLoader(final EventManager eventManager) {
    this.eventManager = eventManager;
  }

  public Installation loadRobotInstallation(File programFile, ProgramRootNode program) {
    // Stays null if an exception is thrown before a load or the fallback, and is then returned as
    // null.
    Installation installationLoaded = null;

    Subscription installationStateListenerSubscription = null;
    Subscription programEventListenerSubscription = null;

    try {
      // Veto installation state and program events while loading.
      installationStateListenerSubscription = eventManager.addVeto(InstallationStateListener.class);
      programEventListenerSubscription = eventManager.addVeto(ProgramEventListener.class);

      // installation file could be in a couple of locations. Try each of them
      FileManagementProgramComponent fileManagement = program.getComponent(FileManagementProgramComponent.class);
      String installationFileName = fileManagement.getInstallationFileName() + ".installation";

      File fileFirstTry = new File(fileManagement.getInstallationDirectory(), installationFileName);
      // Second candidate is the same name in the directory that holds the program file.
      File fileSecondTry = new File(programFile.getParent(), installationFileName);

      // The installation directory wins when both files exist.
      if (fileFirstTry.exists()) {
        installationLoaded = RobotInstallationPersistence.load(fileFirstTry);
      } else if (fileSecondTry.exists()) {
        installationLoaded = RobotInstallationPersistence.load(fileSecondTry);
      }
      
      // if we were unable to load an Installation object then go with the system default
      if (installationLoaded == null) {
        // Reached when neither file exists or the persistence load gave null; the dialog names the
        // base file name without the extension.
        URDialogCreator.showErrorDialog(LanguagePack.getErrorMessages().unableToFindRobotInstallation(fileManagement.getInstallationFileName()));
        installationLoaded = LookupServiceFacade.get(Installation.class);
      }
    } catch (final Exception e) {
      // Any exception from lookup, loading or the dialog is logged, and the method falls through
      // to return whatever was assigned so far.
      Log.error("Could not load installation file: ", e);
    } finally {
      // Null checks cover an exception thrown by addVeto before a subscription was assigned.
      if (installationStateListenerSubscription != null) {
        installationStateListenerSubscription.dispose();
      }
      if (programEventListenerSubscription != null) {
        programEventListenerSubscription.dispose();
      }
    }
    return installationLoaded;
  }
}
