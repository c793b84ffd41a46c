// Stand-in for Minecraft's client (the game is not rebuilt here): its level, player and screen.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public ClientLevel f_91073_;
	public LocalPlayer f_91074_;
	public Screen f_91080_;
	/** The scaled window size that screens are laid out in. */
	public int width = 427;
	public int height = 240;

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** Runs the task on the client thread; here that is the caller's. */
	public void execute(Runnable task) {
		task.run();
	}

	/**
	 * Unlike the game, the screen being replaced is not sent removed() first.
	 */
	public void m_91152_(Screen screen) {
		f_91080_ = screen;
		if (screen != null) {
			screen.init(this, width, height);
		}
	}
}
