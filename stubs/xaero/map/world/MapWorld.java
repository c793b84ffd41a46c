// Stand-in for Xaero's World Map world (the mod is not served here): its dimensions.
package xaero.map.world;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import xaero.map.highlight.HighlighterRegistry;

public class MapWorld {
	private final HighlighterRegistry highlighterRegistry;
	private final Map<ResourceKey<Level>, MapDimension> dimensions = new ConcurrentHashMap<>();

	public MapWorld(HighlighterRegistry highlighterRegistry) {
		this.highlighterRegistry = highlighterRegistry;
	}

	public MapDimension getDimension(ResourceKey<Level> dimension) {
		return dimensions.computeIfAbsent(dimension, key -> new MapDimension(key, highlighterRegistry));
	}

	public void clearAllCachedHighlightHashes() {
		dimensions.values().forEach(dimension -> dimension.getHighlightHandler().clearCachedHashes());
	}
}
