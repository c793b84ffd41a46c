// Stand-in for Minecraft's text Style (the game is not rebuilt here): colour and boldness.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Integer color, boolean bold) {
	public static final Style f_131099_ = new Style(null, false);

	public Style m_178520_(int rgb) {
		return new Style(rgb, bold);
	}

	public Style apply(ChatFormatting format) {
		return format.color == null ? new Style(color, bold || format == ChatFormatting.BOLD) : new Style(format.color, bold);
	}
}
