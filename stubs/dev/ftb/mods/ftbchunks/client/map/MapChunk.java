// Stand-in for FTB Chunks' MapChunk (the mod is not served here).
package dev.ftb.mods.ftbchunks.client.map;

import java.util.Date;

public class MapChunk {
	/** When the chunk was force-loaded, or null if it is not. */
	public record DateInfo(boolean claimed, Date forceLoaded) {}
}
