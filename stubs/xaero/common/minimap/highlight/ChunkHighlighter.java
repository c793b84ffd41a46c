// Stand-in for Xaero's Minimap ChunkHighlighter (the mod is not served here).
package xaero.common.minimap.highlight;

import java.util.Arrays;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import xaero.hud.minimap.info.render.compile.InfoDisplayCompiler;

public abstract class ChunkHighlighter {
	/** The chunk's fill, then its north, east, south and west edge colours. */
	protected int[] resultStore = new int[5];
	protected final boolean coveringOutsideDiscovered;

	protected ChunkHighlighter(boolean coveringOutsideDiscovered) {
		this.coveringOutsideDiscovered = coveringOutsideDiscovered;
	}

	public abstract boolean regionHasHighlights(ResourceKey<Level> dimension, int regionX, int regionZ);

	public abstract boolean chunkIsHighlit(ResourceKey<Level> dimension, int chunkX, int chunkZ);

	protected abstract int[] getColors(ResourceKey<Level> dimension, int chunkX, int chunkZ);

	public abstract void addChunkHighlightTooltips(InfoDisplayCompiler compiler, ResourceKey<Level> dimension,
			int chunkX, int chunkZ, int width);

	/** A hash of the colours of the region's 32x32 chunks. */
	public int calculateRegionHash(ResourceKey<Level> dimension, int regionX, int regionZ) {
		int hash = 0;
		for (int x = 0; x < 32; x++) {
			for (int z = 0; z < 32; z++) {
				hash = hash * 31 + Arrays.hashCode(getColors(dimension, regionX << 5 | x, regionZ << 5 | z));
			}
		}
		return hash;
	}

	/** The chunk's pixels, made from the five colours as Xaero's World Map makes them. */
	public int[] getChunkHighlitColor(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		return xaero.map.highlight.ChunkHighlighter.pixels(getColors(dimension, chunkX, chunkZ));
	}
}
