// Stand-in for Minecraft's ResourceLocation (the game is not rebuilt here).
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
	@Override
	public String toString() {
		return namespace + ":" + path;
	}
}
