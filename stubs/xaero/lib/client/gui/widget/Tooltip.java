// Stand-in for Xaero Lib's Tooltip (the mod is not served here).
package xaero.lib.client.gui.widget;

import net.minecraft.network.chat.Component;

public class Tooltip {
	private final Component text;

	public Tooltip(Component text) {
		this.text = text;
	}

	public Component getText() {
		return text;
	}
}
