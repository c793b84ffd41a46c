// Stand-in for FTB Chunks' SendChunkPacket (the mod is not served here).
package dev.ftb.mods.ftbchunks.net;

import dev.ftb.mods.ftbchunks.client.map.MapChunk;

import java.util.Date;

public class SendChunkPacket {
	public static class SingleChunk {
		private final int x;
		private final int z;
		private final boolean forceLoaded;

		public SingleChunk(int x, int z, boolean forceLoaded) {
			this.x = x;
			this.z = z;
			this.forceLoaded = forceLoaded;
		}

		public int getX() {
			return x;
		}

		public int getZ() {
			return z;
		}

		public MapChunk.DateInfo getDateInfo(boolean claimed, long now) {
			return new MapChunk.DateInfo(claimed, forceLoaded ? new Date(now) : null);
		}
	}
}
