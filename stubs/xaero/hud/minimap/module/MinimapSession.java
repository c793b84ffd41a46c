// Stand-in for Xaero's Minimap session (the mod is not served here): made on joining a world;
// what its renderer reads, with each region's highlight hash kept until the hashes are cleared.
package xaero.hud.minimap.module;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import xaero.common.HudMod;
import xaero.common.minimap.highlight.ChunkHighlighter;
import xaero.common.minimap.highlight.HighlighterRegistry;
import xaero.hud.module.HudModule;

public class MinimapSession {
	private static MinimapSession current;
	private final HighlighterRegistry highlighterRegistry = new HighlighterRegistry();
	private final Map<List<Object>, Integer> regionHashes = new ConcurrentHashMap<>();

	public MinimapSession(HudMod mod, HudModule module, ClientPacketListener connection) {
		highlighterRegistry.end();
		current = this;
	}

	public static MinimapSession getCurrentSession() {
		return current;
	}

	public HighlighterRegistry getHighlighterRegistry() {
		return highlighterRegistry;
	}

	public int getRegionHash(ResourceKey<Level> dimension, int regionX, int regionZ) {
		return regionHashes.computeIfAbsent(List.of(dimension, regionX, regionZ), key -> {
			int hash = 0;
			for (ChunkHighlighter highlighter : highlighterRegistry.getHighlighters()) {
				hash = hash * 31 + highlighter.calculateRegionHash(dimension, regionX, regionZ);
			}
			return hash;
		});
	}

	public void clearHighlightHashes() {
		regionHashes.clear();
	}

	/** The chunk's 16x16 pixel colours from the first highlighter that lights it, or null. */
	public int[] getChunkHighlitColor(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		for (ChunkHighlighter highlighter : highlighterRegistry.getHighlighters()) {
			if (highlighter.regionHasHighlights(dimension, chunkX >> 5, chunkZ >> 5)
					&& highlighter.chunkIsHighlit(dimension, chunkX, chunkZ)) {
				return highlighter.getChunkHighlitColor(dimension, chunkX, chunkZ);
			}
		}
		return null;
	}
}
