// Stand-in for FTB Library's XZ (the mod is not served here): a pair of chunk coordinates.
package dev.ftb.mods.ftblibrary.math;

public record XZ(int x, int z) {
	public static XZ of(int x, int z) {
		return new XZ(x, z);
	}
}
