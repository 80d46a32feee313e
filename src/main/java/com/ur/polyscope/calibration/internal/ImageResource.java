/*
 * Loads named PNG icons from this class's package and caches each in a static map by name, so
 * later calls for the same name return the icon already read; each public method only supplies one
 * file name.
 */
package com.ur.polyscope.calibration.internal;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * The calibration's icons, each read once from its PNG beside this class.
 */
public class ImageResource {
  private static final Map<String, Icon> ICONS = new HashMap<String, Icon>();

  private static Icon icon(String name) {
    // getResource resolves the name relative to this class's package; if no such file exists it
    // returns null and the ImageIcon constructor then throws, so a wrong name fails on first use.
    return ICONS.computeIfAbsent(name, n -> new ImageIcon(ImageResource.class.getResource(n + ".png")));
  }

  public static Icon toolAxisIllustration() {
    return icon("toolAxisIllustration");
  }

  public static Icon programSet() {
    return icon("programSet");
  }

  public static Icon programRobot() {
    return icon("programRobot");
  }

  public static Icon programWaypoint() {
    return icon("programWaypoint");
  }

  public static Icon programWaypointUndefined() {
    return icon("programWaypointUndefined");
  }
}
