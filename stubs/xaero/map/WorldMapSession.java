// Stand-in for Xaero's World Map session (the mod is not served here): made on joining a world.
package xaero.map;

import net.minecraft.client.multiplayer.ClientPacketListener;

import xaero.map.highlight.HighlighterRegistry;

public class WorldMapSession {
	private static WorldMapSession current;
	private MapProcessor mapProcessor;

	public static WorldMapSession getCurrentSession() {
		return current;
	}

	public MapProcessor getMapProcessor() {
		return mapProcessor;
	}

	/** Builds the highlighter registry, which the map's dimensions draw with, and starts the map. */
	public void init(ClientPacketListener connection, long biomeZoomSeed) {
		HighlighterRegistry registry = new HighlighterRegistry();
		registry.end();
		mapProcessor = new MapProcessor(registry);
		current = this;
	}
}
