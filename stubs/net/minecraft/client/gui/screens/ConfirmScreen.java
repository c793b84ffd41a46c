// Stand-in for Minecraft's ConfirmScreen (the game is not rebuilt here): a yes/no question.
package net.minecraft.client.gui.screens;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

import net.minecraft.network.chat.Component;

public class ConfirmScreen extends Screen {
	public final Component message;
	private final BooleanConsumer callback;

	public ConfirmScreen(BooleanConsumer callback, Component title, Component message) {
		super(title);
		this.callback = callback;
		this.message = message;
	}

	/** The player presses Yes (true) or No (false). */
	public void answer(boolean yes) {
		callback.accept(yes);
	}
}
