// Stand-in for Xaero's World Map dimension (the mod is not served here).
package xaero.map.world;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import xaero.map.highlight.DimensionHighlighterHandler;
import xaero.map.highlight.HighlighterRegistry;

public class MapDimension {
	private final DimensionHighlighterHandler highlightHandler;

	public MapDimension(ResourceKey<Level> dimension, HighlighterRegistry registry) {
		this.highlightHandler = new DimensionHighlighterHandler(dimension, registry);
	}

	public DimensionHighlighterHandler getHighlightHandler() {
		return highlightHandler;
	}
}
