/*
 * Checks where the client shows FTB Chunks' answer to a chunk change request. The answer goes to
 * the open map's message box, or to the player's action bar when no screen is open, with one line
 * per problem count. An answer about zero chunks shows nothing.
 */
package com.solrirex.xaerocompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftbchunks.api.ClaimResult.StandardProblem;
import dev.ftb.mods.ftbchunks.net.ChunkChangeResponsePacket;

import java.util.EnumMap;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.junit.jupiter.api.Test;

class ResponseMessageTest extends ClientTestBase {

	private static void receive(int total, int changed, EnumMap<StandardProblem, Integer> problems) {
		new ChunkChangeResponsePacket(total, changed, problems).handle(new NetworkManager.PacketContext());
	}

	@Test
	void theResultGoesToTheOpenMapOrElseTheActionBar() {
		openMap();
		receive(3, 3, new EnumMap<>(StandardProblem.class));
		assertEquals(List.of("FTB Chunks: Changed 3 chunks"), mapMessages());

		// With the screen closed, the next answer goes to the action bar. Its lines give each
		// problem's count and translation key in EnumMap order, which follows the StandardProblem
		// declaration: NOT_OWNER, then ALREADY_CLAIMED.
		Minecraft.m_91087_().m_91152_(null);
		EnumMap<StandardProblem, Integer> problems = new EnumMap<>(StandardProblem.class);
		problems.put(StandardProblem.NOT_OWNER, 1);
		problems.put(StandardProblem.ALREADY_CLAIMED, 2);
		receive(5, 2, problems);
		assertEquals("Changed 2 of 5 chunks\n1: ftbchunks.claim_result.not_owner\n2: ftbchunks.claim_result.already_claimed",
				Minecraft.m_91087_().f_91074_.actionBar.get(0).getString());
	}

	@Test
	void aResponseForNoChunksShowsNothing() {
		receive(0, 0, new EnumMap<>(StandardProblem.class));
		assertTrue(Minecraft.m_91087_().f_91074_.actionBar.isEmpty());
	}
}
