// Stand-in for the pendant program's translated texts.
package gui.tools;

public class LanguagePack {
  public static ErrorMessages getErrorMessages() {
    return new ErrorMessages();
  }

  public static class ErrorMessages {
    public String unableToFindRobotInstallation(String name) {
      return "Unable to find the robot installation " + name + ".";
    }

    public String validationError(String message) {
      return "Invalid value: " + message + ".";
    }
  }
}
