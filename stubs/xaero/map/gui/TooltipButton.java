// Stand-in for Xaero's World Map TooltipButton (the mod is not served here).
package xaero.map.gui;

import java.util.function.Supplier;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import xaero.lib.client.gui.widget.Tooltip;

public class TooltipButton extends Button {
	private final Supplier<Tooltip> tooltip;

	public TooltipButton(int x, int y, int width, int height, Component message, OnPress onPress,
			Supplier<Tooltip> tooltip) {
		super(x, y, width, height, message, onPress);
		this.tooltip = tooltip;
	}

	/** The tooltip shown while the mouse is over the button. */
	public Tooltip getXaeroTooltip() {
		return tooltip.get();
	}
}
