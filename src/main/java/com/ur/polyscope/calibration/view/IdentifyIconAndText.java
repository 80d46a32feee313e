/*
 * Picks an icon and label for each program node by asking the first injected renderer that
 * supports it, or a default renderer that gives no icon and the node's toString text. The chosen
 * renderer is stored on the node as its user object, so later calls skip the search. Each icon a
 * renderer returns is converted once and memoized. When a renderer gives no icon, one of two fixed
 * converted icons is used instead.
 */
package com.ur.polyscope.calibration.view;

import com.ur.polyscope.calibration.internal.ImageResource;
import com.ur.polyscope.program.commandview.ProgramTreeNodeRenderer;
import com.ur.polyscope.program.nodes.AbstractProgramNode;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.swing.Icon;

public class IdentifyIconAndText {

	private static final ProgramTreeNodeRenderer DEFAULT_RENDERER = new DefaultProgramNodeRenderer();

	/**
	 * Keyed by the renderer's original icon; it gains one entry per distinct icon and is never
	 * cleared.
	 */
	private Map<Icon, Icon> convertedIcons = new HashMap<Icon, Icon>();
	private final Icon definedIcon;
	private final Icon definedOpenIcon;

	private final Set<ProgramTreeNodeRenderer> rendererSet;

	@Inject
	IdentifyIconAndText(Set<ProgramTreeNodeRenderer> rendererSet) {
		this.rendererSet = rendererSet;
		definedIcon = IconConverter.convert(ImageResource.programSet());
		definedOpenIcon = IconConverter.convert(ImageResource.programRobot());
	}

	public Icon getIcon(AbstractProgramNode programNode, boolean isLeaf) {
		ProgramTreeNodeRenderer renderer = getRenderer(programNode);
		Icon icon = renderer.getIcon(programNode, true);
		if (icon == null) {
			// A non-leaf that can expand gets the open icon; a leaf or a non-expandable node gets
			// the plain one.
			return (!isLeaf && programNode.isTreeExpandable()) ? definedOpenIcon : definedIcon;
		}
		return convertedIcon(icon);
	}

	private Icon convertedIcon(Icon icon) {
		if (icon == null) {
			return icon;
		}
		if (!convertedIcons.containsKey(icon)) {
			convertedIcons.put(icon, IconConverter.convert(icon));
		}
		return convertedIcons.get(icon);
	}

	public String getText(AbstractProgramNode programNode) {
		ProgramTreeNodeRenderer renderer = getRenderer(programNode);
		return renderer.getText(programNode, true);
	}

	ProgramTreeNodeRenderer getRenderer(AbstractProgramNode programNode) {
		Object userObject = programNode.getUserObject();
		if (userObject == null) {
			ProgramTreeNodeRenderer renderer = findRenderer(programNode);
			programNode.setUserObject(renderer);
			return renderer;
		}
		if (userObject instanceof ProgramTreeNodeRenderer) {
			return (ProgramTreeNodeRenderer) userObject;
		}
		// A user object of another type is left in place, so the search runs again on every call
		// for that node.
		return findRenderer(programNode);
	}

	private ProgramTreeNodeRenderer findRenderer(AbstractProgramNode programNode) {
		// The set's iteration order decides which renderer wins when several support the same
		// node.
		for (ProgramTreeNodeRenderer each : rendererSet) {
			if (each.isSupported(programNode)) {
				return each;
			}
		}
		return DEFAULT_RENDERER;
	}

	private static class DefaultProgramNodeRenderer implements ProgramTreeNodeRenderer {

		@Override
		public boolean isSupported(AbstractProgramNode abstractProgramNode) {
			return true;
		}

		@Override
		public Icon getIcon(AbstractProgramNode abstractProgramNode, boolean isNodeDefined) {
			return null;
		}

		@Override
		public String getText(AbstractProgramNode abstractProgramNode, boolean isNodeDefined) {
			return abstractProgramNode.toString();
		}
		
	}
}
