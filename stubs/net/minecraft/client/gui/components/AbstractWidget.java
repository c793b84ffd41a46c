// Stand-in for Minecraft's AbstractWidget (the game is not rebuilt here).
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener {
	public boolean f_93624_ = true;
	public boolean f_93623_ = true;
	protected boolean f_93622_;
	private final int x;
	private final int y;
	private final int width;
	private final int height;
	private final Component message;

	protected AbstractWidget(int x, int y, int width, int height, Component message) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.message = message;
	}

	public int m_252754_() {
		return x;
	}

	public int m_252907_() {
		return y;
	}

	public int m_5711_() {
		return width;
	}

	public int m_93694_() {
		return height;
	}

	public boolean m_274382_() {
		return f_93622_;
	}

	private boolean contains(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}

	/** Draws the widget if it is visible, hovered when the mouse is over it. */
	public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
		if (f_93624_) {
			f_93622_ = contains(mouseX, mouseY);
			m_87963_(graphics, mouseX, mouseY, partialTick);
		}
	}

	protected abstract void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick);

	/** A left click: an active, visible widget under the mouse takes it. */
	public boolean mouseClicked(double mouseX, double mouseY) {
		// Unlike the game, no click sound plays and no mouse button is checked here.
		if (f_93623_ && f_93624_ && contains(mouseX, mouseY)) {
			onClick();
			return true;
		}
		return false;
	}

	protected void onClick() {}
}
