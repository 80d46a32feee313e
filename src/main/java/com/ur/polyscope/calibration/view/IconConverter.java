/*
 * Makes a greyed copy of an icon by painting it into an ARGB image of the icon's size and passing
 * that image through Swing's disabled-image filter.
 */
package com.ur.polyscope.calibration.view;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconConverter {

	/**
	 * Returns a grey copy of the icon.
	 */
	public static Icon convert(Icon icon) {
		// An icon with zero width or height makes the BufferedImage constructor throw.
		BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
		Graphics2D graphics = image.createGraphics();
		icon.paintIcon(null, graphics, 0, 0);
		graphics.dispose();
		return new ImageIcon(GrayFilter.createDisabledImage(image));
	}
}
