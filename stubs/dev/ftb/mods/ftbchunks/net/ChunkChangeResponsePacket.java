// Stand-in for FTB Chunks' ChunkChangeResponsePacket (the mod is not served here): the server's
// answer to a chunk change request.
package dev.ftb.mods.ftbchunks.net;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftbchunks.api.ClaimResult;

import java.util.EnumMap;

public class ChunkChangeResponsePacket {
	private final int totalChunks;
	private final int changedChunks;
	private final EnumMap<ClaimResult.StandardProblem, Integer> problems;

	public ChunkChangeResponsePacket(int totalChunks, int changedChunks,
			EnumMap<ClaimResult.StandardProblem, Integer> problems) {
		this.totalChunks = totalChunks;
		this.changedChunks = changedChunks;
		this.problems = problems;
	}

	/** Handled on the client; FTB Chunks' own handling is not rebuilt. */
	public void handle(NetworkManager.PacketContext context) {}
}
