// Stand-in for Xaero's World Map ChunkHighlighter (the mod is not served here).
package xaero.map.highlight;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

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

	public abstract int calculateRegionHash(ResourceKey<Level> dimension, int regionX, int regionZ);

	public abstract Component getChunkHighlightSubtleTooltip(ResourceKey<Level> dimension, int chunkX, int chunkZ);

	public abstract Component getChunkHighlightBluntTooltip(ResourceKey<Level> dimension, int chunkX, int chunkZ);

	public abstract void addMinimapBlockHighlightTooltips(List<Component> list, ResourceKey<Level> dimension,
			int blockX, int blockZ, int width);

	public int[] getChunkHighlitColor(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		return pixels(getColors(dimension, chunkX, chunkZ));
	}

	/** The chunk's pixels (index z*16 + x): the fill, with each edge row or column in its edge colour. */
	public static int[] pixels(int[] colors) {
		if (colors == null) {
			return null;
		}
		int[] pixels = new int[256];
		for (int z = 0; z < 16; z++) {
			for (int x = 0; x < 16; x++) {
				pixels[z << 4 | x] = colors[z == 0 ? 1 : x == 15 ? 2 : z == 15 ? 3 : x == 0 ? 4 : 0];
			}
		}
		return pixels;
	}
}
