/*
 * Tests the program-correction tree renderer and the IdentifyIconAndText lookup it is built from.
 * The renderer is given an icon-and-text lookup, a font rule and a loading context, and the render
 * helper draws one tree value with it. Each test then reads the text, icon, font, colours and
 * border the renderer kept from that call. One test uses a fixture program loaded into a panel,
 * one uses wrapper nodes around fake program nodes, and one checks which node renderer the lookup
 * picks.
 */
package com.ur.polyscope.calibration.view;

import static org.junit.jupiter.api.Assertions.*;

import com.ur.polyscope.calibration.Fixtures;
import com.ur.polyscope.calibration.NotAFixedWaypointNode;
import com.ur.polyscope.calibration.ProgramTransKeyPairNode;
import com.ur.polyscope.calibration.RealNodeWrapperTreeNode;
import com.ur.polyscope.calibration.internal.ImageResource;
import com.ur.polyscope.calibration.programcorrection.ProgramTransPanel;
import com.ur.polyscope.program.ProgramLoadingContext;
import com.ur.polyscope.program.commandview.ProgramTreeNodeRenderer;
import com.ur.polyscope.program.nodes.AbstractProgramNode;

import gui.program.position.WaypointNode;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.border.CompoundBorder;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ProgramCorrectionTreeCellRendererTest {
	@TempDir
	Path dir;
	/**
	 * Only a component to pass to each render call; its own rows are never used.
	 */
	private final JTree tree = new JTree();

	/**
	 * The empty renderer set makes IdentifyIconAndText use its default icons and texts. The flag
	 * is the only thing the loading context reports.
	 */
	private static ProgramCorrectionTreeCellRenderer renderer(final boolean loading) {
		return new ProgramCorrectionTreeCellRenderer(new IdentifyIconAndText(Set.of()), new IdentifyFont(),
				new ProgramLoadingContext() {
					@Override
					public boolean isLoading() {
						return loading;
					}
				});
	}

	/**
	 * A program node whose defined and script-error answers are fixed, so the renderer's handling
	 * of each state can be tested alone.
	 */
	private static AbstractProgramNode node(final boolean defined, final boolean scriptError) {
		return new AbstractProgramNode("node") {
			@Override
			public boolean isDefined() {
				return defined;
			}

			@Override
			public boolean hasScriptError() {
				return scriptError;
			}
		};
	}

	/**
	 * Each call makes its own icon and returns it every time, so assertSame can tell which
	 * renderer's icon came back.
	 */
	private static ProgramTreeNodeRenderer nodeRenderer(final boolean supported, final String text) {
		final Icon icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
		return new ProgramTreeNodeRenderer() {
			@Override
			public boolean isSupported(AbstractProgramNode abstractProgramNode) {
				return supported;
			}

			@Override
			public Icon getIcon(AbstractProgramNode abstractProgramNode, boolean isNodeDefined) {
				return icon;
			}

			@Override
			public String getText(AbstractProgramNode abstractProgramNode, boolean isNodeDefined) {
				return text;
			}
		};
	}

	/**
	 * The value is drawn as an unexpanded, unfocused leaf at row 0. The cast holds because the
	 * tests read the drawn state back from the renderer after the call.
	 */
	private ProgramCorrectionTreeCellRenderer render(ProgramCorrectionTreeCellRenderer renderer, Object value, boolean selected) {
		return (ProgramCorrectionTreeCellRenderer) renderer.getTreeCellRendererComponent(tree, value, selected, false, true, 0, false);
	}

	@Test
	void loadedProgramIsDrawnAsItsNodesAre() throws IOException {
		Fixtures.program(dir, "robot", "wp1", "# off");
		ProgramTransPanel panel = Fixtures.loaded(Fixtures.g3(), dir);
		JTree programTree = Fixtures.find(panel, JTree.class).get(0);
		// Expanding row 1 gives at least the four rows read below; with fewer, getPathForRow would
		// return null and the loop would fail.
		programTree.expandRow(1);
		ProgramCorrectionTreeCellRenderer renderer = (ProgramCorrectionTreeCellRenderer) programTree.getCellRenderer();
		Object[] rows = new Object[4];
		for (int row = 0; row < rows.length; row++) {
			rows[row] = programTree.getPathForRow(row).getLastPathComponent();
		}

		assertEquals("Settings and Overview", render(renderer, rows[0], false).getText());
		assertSame(ImageResource.programRobot(), renderer.getIcon());
		assertTrue(renderer.getFont().isBold());
		assertEquals("pick.prog", render(renderer, rows[1], false).getText());
		assertSame(ImageResource.programRobot(), renderer.getIcon());

		// The waypoint with no key pair is drawn in italics with the undefined-waypoint icon, and
		// row 3 is grey and disabled.
		assertTrue(render(renderer, rows[2], false).getFont().isItalic());
		assertSame(ImageResource.programWaypointUndefined(), renderer.getIcon());
		assertEquals(Color.LIGHT_GRAY, render(renderer, rows[3], false).getForeground());
		assertFalse(renderer.isEnabled());

		// Once the waypoint has a key pair of six zeros, it draws upright with the normal icon.
		// Drawn selected, it takes the blue selection background.
		panel.addKeyPairOnServer((WaypointNode) ((ProgramTransKeyPairNode) rows[2]).getRealNode(), new double[6]);
		assertFalse(render(renderer, rows[2], true).getFont().isItalic());
		assertSame(ImageResource.programWaypoint(), renderer.getIcon());
		assertEquals(new Color(184, 207, 229), renderer.getBackgroundSelectionColor());
	}

	@Test
	void realNodesShowTheirStateOrAreUnknown() {
		ProgramCorrectionTreeCellRenderer renderer = renderer(false);
		// A defined node with no script error gets a plain border; its icon is kept for comparison
		// with the waypoint below.
		Icon otherNodeIcon = render(renderer, new NotAFixedWaypointNode(node(true, false)), false).getIcon();
		assertFalse(renderer.getBorder() instanceof CompoundBorder);
		// A waypoint wrapped as not fixed is grey and keeps a white selection background even when
		// selected.
		render(renderer, new NotAFixedWaypointNode(new WaypointNode("wp")), true);
		assertEquals(Color.LIGHT_GRAY, renderer.getForeground());
		assertEquals(Color.WHITE, renderer.getBackgroundSelectionColor());
		assertNotSame(otherNodeIcon, renderer.getIcon());

		// A script error is shown by a compound border.
		assertTrue(render(renderer, new NotAFixedWaypointNode(node(true, true)), false).getBorder() instanceof CompoundBorder);
		assertEquals("Unknown: ", render(renderer, new RealNodeWrapperTreeNode(null), false).getText());

		// An undefined node is italic only while no program is loading.
		NotAFixedWaypointNode undefined = new NotAFixedWaypointNode(node(false, false));
		assertTrue(render(renderer, undefined, false).getFont().isItalic());
		assertFalse(render(renderer(true), undefined, false).getFont().isItalic());
	}

	@Test
	void nodesAreIdentifiedByTheFirstSupportingRendererOrTheDefault() {
		ProgramTreeNodeRenderer waypoints = nodeRenderer(true, "waypoint");
		// The LinkedHashSet keeps this order, so the first supporting renderer, "waypoint", is
		// chosen over "later".
		IdentifyIconAndText identify = new IdentifyIconAndText(new LinkedHashSet<ProgramTreeNodeRenderer>(
				List.of(nodeRenderer(false, "none"), waypoints, nodeRenderer(true, "later"))));
		WaypointNode wp = new WaypointNode("wp1");
		assertEquals("waypoint", identify.getText(wp));
		assertSame(waypoints, wp.getUserObject());
		// The icon returned is not the renderer's own object, yet the same object comes back on
		// each call.
		Icon icon = identify.getIcon(wp, true);
		assertNotSame(waypoints.getIcon(wp, true), icon);
		assertSame(icon, identify.getIcon(wp, true));
		// After the user object is replaced, the text is still "waypoint" and the lookup leaves
		// "kept" in place.
		wp.setUserObject("kept");
		assertEquals("waypoint", identify.getText(wp));
		assertEquals("kept", wp.getUserObject());

		identify = new IdentifyIconAndText(Set.of());
		AbstractProgramNode folder = new AbstractProgramNode("folder") {
			@Override
			public boolean isTreeExpandable() {
				return true;
			}
		};
		// With no renderers, the text falls back to the node's name.
		assertEquals("folder", identify.getText(folder));
		// For an expandable node, the defined flag picks between two icons. The expandable node's
		// defined icon is the same one an undefined waypoint gets.
		Icon leafIcon = identify.getIcon(folder, true);
		assertNotSame(leafIcon, identify.getIcon(folder, false));
		assertSame(leafIcon, identify.getIcon(new WaypointNode("wp"), false));
	}
}
