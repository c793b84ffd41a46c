// Stand-in for Xaero's World Map highlight handler of a dimension (the mod is not served here):
// what its renderer reads, with each region's highlight hash kept until it is cleared.
package xaero.map.highlight;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class DimensionHighlighterHandler {
	private final ResourceKey<Level> dimension;
	private final HighlighterRegistry registry;
	private final Map<Long, Integer> regionHashes = new ConcurrentHashMap<>();

	public DimensionHighlighterHandler(ResourceKey<Level> dimension, HighlighterRegistry registry) {
		this.dimension = dimension;
		this.registry = registry;
	}

	/** The region's hash; the renderer redraws the region's highlights when it changes. */
	public int getRegionHash(int regionX, int regionZ) {
		return regionHashes.computeIfAbsent(ChunkPos.m_45589_(regionX, regionZ), key -> {
			int hash = 0;
			for (ChunkHighlighter highlighter : registry.getHighlighters()) {
				hash = hash * 31 + highlighter.calculateRegionHash(dimension, regionX, regionZ);
			}
			return hash;
		});
	}

	public void clearCachedHash(int regionX, int regionZ) {
		regionHashes.remove(ChunkPos.m_45589_(regionX, regionZ));
	}

	public void clearCachedHashes() {
		regionHashes.clear();
	}

	/** The chunk's 16x16 pixel colours from the first highlighter that lights it, or null. */
	public int[] getChunkHighlitColor(int chunkX, int chunkZ) {
		for (ChunkHighlighter highlighter : registry.getHighlighters()) {
			if (highlighter.regionHasHighlights(dimension, chunkX >> 5, chunkZ >> 5)
					&& highlighter.chunkIsHighlit(dimension, chunkX, chunkZ)) {
				return highlighter.getChunkHighlitColor(dimension, chunkX, chunkZ);
			}
		}
		return null;
	}

	/** The tooltip of the chunk under the mouse. */
	public Component getChunkHighlightTooltip(int chunkX, int chunkZ) {
		for (ChunkHighlighter highlighter : registry.getHighlighters()) {
			Component tooltip = highlighter.getChunkHighlightSubtleTooltip(dimension, chunkX, chunkZ);
			if (tooltip != null) {
				return tooltip;
			}
		}
		return null;
	}
}
