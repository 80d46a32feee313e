/*
 * Renders each row of the program-correction tree. Wrapped real program nodes get font, colour,
 * border, icon and text from the injected helpers, then correction state overrides them: nodes
 * that are not fixed waypoints are greyed out, and key pairs that are not reattached turn italic
 * with the undefined-waypoint icon. Other rows use standard Swing rendering, with the robot icon
 * and top-level font for the settings and program container nodes. The same component is returned
 * for every row, so a value set for one row carries into the next unless it is set again.
 */
package com.ur.polyscope.calibration.view;

import com.ur.polyscope.calibration.NotAFixedWaypointNode;
import com.ur.polyscope.calibration.ProgramTransKeyPairNode;
import com.ur.polyscope.calibration.ProgramTransProgramContainerNode;
import com.ur.polyscope.calibration.ProgramTransSettingsAndOverviewNode;
import com.ur.polyscope.calibration.RealNodeWrapperTreeNode;
import com.ur.polyscope.calibration.internal.ImageResource;
import com.ur.polyscope.program.ProgramLoadingContext;
import com.ur.polyscope.program.nodes.AbstractProgramNode;

import gui.program.SuppressedNode;
import gui.program.position.WaypointNode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.tree.DefaultTreeCellRenderer;

public class ProgramCorrectionTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final Color BORDER_SELECTION_COLOR = new Color(99, 130, 191);
	private static final Color BACKGROUND_SELECTION_COLOR = new Color(184, 207, 229);

	private final ProgramLoadingContext programLoadingContext;
	private final Border defaultBorder;
	private final CompoundBorder errorBorder;
	private final IdentifyFont identifyFont;
	private final IdentifyIconAndText identifyRenderer;
	private final IdentifyColor identifyColor;
	private Icon notFixedWaypointIcon;

	@Inject
	public ProgramCorrectionTreeCellRenderer(
			IdentifyIconAndText identifyRenderer,
			IdentifyFont identifyFont,
			ProgramLoadingContext programLoadingContext) {
		this.identifyRenderer = identifyRenderer;
		this.identifyFont = identifyFont;
		this.identifyColor = new IdentifyColor(this);
		this.programLoadingContext = programLoadingContext;
		// Captured before any row is rendered, so it can be restored after an error row and also
		// wrapped inside the red error border.
		defaultBorder = getBorder();

		errorBorder = BorderFactory.createCompoundBorder(
				BorderFactory.createLineBorder(Color.RED),
				defaultBorder);
		notFixedWaypointIcon = IconConverter.convert(ImageResource
				.programWaypoint());

		setForeground(Color.black);
		setBorderSelectionColor(BORDER_SELECTION_COLOR);
	}

	/**
	 * Dropping change events keeps the many setter calls per row cheap; with the no-op listener
	 * registration below, nothing observes this stamped component.
	 */
	@Override
	protected void firePropertyChange(String propertyName, Object oldValue,
			Object newValue) {
		// Do nothing
	}

	@Override
	public void addPropertyChangeListener(PropertyChangeListener listener) {
		// Do nothing
	}

	@Override
	public Component getTreeCellRendererComponent(JTree tree, Object value,
			boolean selected, boolean expanded, boolean leaf, int row,
			boolean hasFocus) {

		// Reset on every row so an unselected row never keeps the highlight colour left by a
		// previously rendered selected row.
		setBackgroundSelectionColor(Color.WHITE);
		if (value instanceof RealNodeWrapperTreeNode) {
			// The superclass call is skipped for real nodes, so the protected selection and focus
			// fields it would set are assigned here for painting.
			this.hasFocus = hasFocus;
			this.selected = selected;

			renderRealProgramNode(tree, value, selected, leaf);
		} else {
			super.getTreeCellRendererComponent(tree, value, selected, expanded,
					leaf, row, hasFocus);
			setFont(tree.getFont());
			setBorder(defaultBorder);
			if (value instanceof ProgramTransSettingsAndOverviewNode
					|| value instanceof ProgramTransProgramContainerNode) {
				setIcon(ImageResource.programRobot());
				setFont(this.identifyFont.topLevelNodeFont);
				setText(value.toString());
			}
			if (selected) {
				setBackgroundSelectionColor(BACKGROUND_SELECTION_COLOR);
			}
		}
		// Clearing the cached accessible context makes it get built again from this row's values
		// the next time it is requested.
		accessibleContext = null;
		return this;
	}

	private void renderRealProgramNode(JTree tree, Object value,
			boolean selected, boolean leaf) {
		AbstractProgramNode realNode = ((RealNodeWrapperTreeNode) value)
				.getRealNode();
		if (realNode == null) {
			setText("Unknown: " + value.toString());
			setIcon(null);
			setFont(tree.getFont());
			setForeground(Color.black);
			setEnabled(true);
			setBorder(defaultBorder);
		} else {
			// While a program is loading every node counts as defined, so the font does not mark
			// nodes as undefined during loading.
			boolean isNodeDefined = programLoadingContext.isLoading()
					|| realNode.isDefined();
			setFont(identifyFont.selectFontFor(realNode, isNodeDefined));
			setForeground(identifyColor.getForegroundColor(selected, realNode));
			setComponentOrientation(tree.getComponentOrientation());
			setEnabled(!(realNode instanceof SuppressedNode));
			setBorder(realNode.hasScriptError() ? errorBorder : defaultBorder);
			setIcon(identifyRenderer.getIcon(realNode, leaf));
			setText(identifyRenderer.getText(realNode));
			if (value instanceof NotAFixedWaypointNode) {
				setForeground(Color.LIGHT_GRAY);
				if (realNode instanceof WaypointNode) {
					setIcon(notFixedWaypointIcon);
				}
			} else {
				if (selected) {
					setBackgroundSelectionColor(BACKGROUND_SELECTION_COLOR);
				}
				// This branch replaces the font and icon chosen above: a key pair not yet
				// reattached turns italic with the undefined-waypoint icon, and every other node
				// gets the plain font and the waypoint icon.
				if (value instanceof ProgramTransKeyPairNode && !((ProgramTransKeyPairNode) value).isReattached()) {
					setFont(getFont().deriveFont(Font.ITALIC));
					setIcon(ImageResource.programWaypointUndefined());
				} else {
					setFont(getFont().deriveFont(Font.PLAIN));
					setIcon(ImageResource.programWaypoint());
				}
			}
		}
	}

}
