// Stand-in for the robot's identification.
package com.ur.polyscope.robot.configuration.robotidentification;

public class RobotIdentification {
}
