// Stand-in for FTB Chunks' RequestChunkChangePacket (the mod and the game server are not rebuilt
// here): keeps what was sent to the server.
package dev.ftb.mods.ftbchunks.net;

import dev.ftb.mods.ftblibrary.math.XZ;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public record RequestChunkChangePacket(ChunkChangeOp op, Set<XZ> chunks) {
	public enum ChunkChangeOp {
		CLAIM, UNCLAIM, LOAD, UNLOAD
	}

	/** Every request sent to the server, in order. */
	public static final List<RequestChunkChangePacket> SENT = new ArrayList<>();

	public void sendToServer() {
		// The real packet is sent to the server; this one is only added to SENT.
		SENT.add(this);
	}
}
