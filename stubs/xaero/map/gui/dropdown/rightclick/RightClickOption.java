// Stand-in for Xaero's World Map right-click menu entry (the mod is not served here).
package xaero.map.gui.dropdown.rightclick;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import xaero.map.gui.GuiMap;

public abstract class RightClickOption {
	private final String name;
	protected final int index;
	protected final GuiMap target;
	private Object[] nameFormatArgs = new Object[0];
	private boolean active = true;

	public RightClickOption(String name, int index, GuiMap target) {
		this.name = name;
		this.index = index;
		this.target = target;
	}

	public abstract void onAction(Screen screen);

	public RightClickOption setNameFormatArgs(Object[] nameFormatArgs) {
		this.nameFormatArgs = nameFormatArgs;
		return this;
	}

	public RightClickOption setActive(boolean active) {
		this.active = active;
		return this;
	}

	public boolean isActive() {
		return active;
	}

	/** The entry's label: its translated name with the format arguments. */
	public String getDisplayName() {
		return Component.m_237110_(name, nameFormatArgs).getString();
	}

	/** The player picks the entry; an inactive one does nothing. */
	public void onSelected(Screen screen) {
		if (active) {
			onAction(screen);
		}
	}
}
