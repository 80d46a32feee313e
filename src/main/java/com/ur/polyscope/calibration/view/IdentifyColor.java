package com.ur.polyscope.calibration.view;

import com.ur.polyscope.program.nodes.AbstractProgramNode;

import java.awt.Color;

import javax.swing.tree.DefaultTreeCellRenderer;

public class IdentifyColor {

	private final DefaultTreeCellRenderer renderer;

	public IdentifyColor(DefaultTreeCellRenderer renderer) {
		this.renderer = renderer;
	}

	/**
	 * The renderer's text colour of a selected or of an unselected cell.
	 */
	public Color getForegroundColor(boolean selected, AbstractProgramNode node) {
		return selected ? renderer.getTextSelectionColor() : renderer.getTextNonSelectionColor();
	}
}
