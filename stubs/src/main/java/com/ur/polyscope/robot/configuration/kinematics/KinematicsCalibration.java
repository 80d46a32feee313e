// Stand-in for the robot's kinematics calibration.
package com.ur.polyscope.robot.configuration.kinematics;

public class KinematicsCalibration {
}
