// Stand-in for Minecraft's ChatFormatting (the game is not rebuilt here).
package net.minecraft;

public enum ChatFormatting {
	WHITE(0xFFFFFF), GOLD(0xFFAA00), GRAY(0xAAAAAA), YELLOW(0xFFFF55), BOLD(null);

	/** The text colour, or null for a format such as BOLD. */
	public final Integer color;

	ChatFormatting(Integer color) {
		this.color = color;
	}
}
