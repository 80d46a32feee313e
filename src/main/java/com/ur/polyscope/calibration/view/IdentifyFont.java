package com.ur.polyscope.calibration.view;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

import java.awt.Font;

import javax.swing.UIManager;

public class IdentifyFont {

	private final Font treeFont = UIManager.getFont("Tree.font").deriveFont(Font.PLAIN);
	public final Font topLevelNodeFont = treeFont.deriveFont(Font.BOLD);

	/**
	 * The tree font, italic for a node that is not defined.
	 */
	public Font selectFontFor(AbstractProgramNode node, boolean isNodeDefined) {
		return isNodeDefined ? treeFont : treeFont.deriveFont(Font.ITALIC);
	}
}
