// Stand-in for Minecraft's GuiEventListener (the game is not rebuilt here): a screen's child.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {}
