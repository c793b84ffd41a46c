// Stand-in for FTB Chunks' client (the mod is not served here): receives the server's chunk updates.
package dev.ftb.mods.ftbchunks.client;

import dev.ftb.mods.ftbchunks.net.SendChunkPacket;

import java.util.Collection;
import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class FTBChunksClient {
	public static final FTBChunksClient INSTANCE = new FTBChunksClient();

	/** Called for each chunk packet from the server; FTB Chunks' own map data is not rebuilt. */
	public void updateChunksFromServer(ResourceKey<Level> dimension, UUID teamId,
			Collection<SendChunkPacket.SingleChunk> chunks) {}
}
