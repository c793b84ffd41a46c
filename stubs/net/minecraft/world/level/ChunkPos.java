// Stand-in for Minecraft's ChunkPos (the game is not rebuilt here).
package net.minecraft.world.level;

public class ChunkPos {
	/** The chunk's long key: x in the low 32 bits, z in the high 32 bits. */
	public static long m_45589_(int x, int z) {
		return x & 0xFFFFFFFFL | (z & 0xFFFFFFFFL) << 32;
	}
}
