/*
 * Holds the per-test setup and the helpers that the client tests share. claim feeds chunks to FTB
 * Chunks' client for the overworld, and openMap shows a new GuiMap as the current screen. worldMap
 * and mapMessages read the overworld highlight handler and the message box of the current world
 * map session.
 */
package com.solrirex.xaerocompat;

import dev.ftb.mods.ftbchunks.client.FTBChunksClient;
import dev.ftb.mods.ftbchunks.net.RequestChunkChangePacket;
import dev.ftb.mods.ftbchunks.net.SendChunkPacket;

import host.Client;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import xaero.map.WorldMapSession;
import xaero.map.gui.GuiMap;
import xaero.map.highlight.DimensionHighlighterHandler;

/** Each test runs in a client started by the stand-in host in a new game folder, and logs out after. */
abstract class ClientTestBase {

	@TempDir
	Path gameDir;

	@BeforeEach
	void startClient() throws Exception {
		// SENT is static and outlives each test, so it is emptied before the client starts; tests
		// read it by index and size.
		RequestChunkChangePacket.SENT.clear();
		Client.start(gameDir, Dist.CLIENT);
	}

	@AfterEach
	void logOut() {
		Client.logOut();
	}

	/** The server sends the client a team's chunks: x, z pairs. */
	static void claim(UUID team, boolean forceLoaded, int... xz) {
		List<SendChunkPacket.SingleChunk> chunks = new ArrayList<>();
		// Values are read in pairs, so claim(team, false, 0, 0, 31, 31) sends chunks 0, 0 and 31,
		// 31. An odd count throws ArrayIndexOutOfBoundsException on the last value.
		for (int i = 0; i < xz.length; i += 2) {
			chunks.add(new SendChunkPacket.SingleChunk(xz[i], xz[i + 1], forceLoaded));
		}
		FTBChunksClient.INSTANCE.updateChunksFromServer(Level.OVERWORLD, team, chunks);
	}

	static GuiMap openMap() {
		GuiMap map = new GuiMap();
		Minecraft.m_91087_().m_91152_(map);
		return map;
	}

	static DimensionHighlighterHandler worldMap() {
		return WorldMapSession.getCurrentSession().getMapProcessor().getMapWorld().getDimension(Level.OVERWORLD)
				.getHighlightHandler();
	}

	static List<String> mapMessages() {
		return WorldMapSession.getCurrentSession().getMapProcessor().getMessageBox().messages.stream()
				.map(message -> message.getString()).toList();
	}
}
