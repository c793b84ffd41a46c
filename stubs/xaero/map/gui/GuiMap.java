// Stand-in for Xaero's World Map screen (the mod is not served here); its own map drawing,
// widgets and menu entries are not rebuilt.
package xaero.map.gui;

import java.util.ArrayList;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import xaero.map.gui.dropdown.rightclick.RightClickOption;

public class GuiMap extends Screen {
	private ResourceKey<Level> rightClickDim;
	private MapTileSelection mapTileSelection;
	private int rightClickX;
	private int rightClickZ;

	public GuiMap() {
		super(Component.m_237119_());
	}

	@Override
	protected void m_7856_() {}

	public <T extends AbstractWidget> T addButton(T widget) {
		return m_142416_(widget);
	}

	/** The right-click menu's entries. */
	public ArrayList<RightClickOption> getRightClickOptions() {
		return new ArrayList<>();
	}

	/** The player right-clicks the map at block coordinates, with a tile selection or none. */
	public ArrayList<RightClickOption> rightClick(ResourceKey<Level> dimension, int blockX, int blockZ,
			MapTileSelection selection) {
		rightClickDim = dimension;
		rightClickX = blockX;
		rightClickZ = blockZ;
		mapTileSelection = selection;
		return getRightClickOptions();
	}
}
