/*
 * Checks the FTB Chunks entries that a right click on Xaero's world map offers, with their chunk
 * counts and enabled state. It also checks the requests those entries send, read back from
 * RequestChunkChangePacket.SENT.
 */
package com.solrirex.xaerocompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.ftb.mods.ftbchunks.net.RequestChunkChangePacket;
import dev.ftb.mods.ftbchunks.net.RequestChunkChangePacket.ChunkChangeOp;
import dev.ftb.mods.ftblibrary.math.XZ;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import xaero.map.gui.GuiMap;
import xaero.map.gui.MapTileSelection;
import xaero.map.gui.dropdown.rightclick.RightClickOption;

class ContextMenuTest extends ClientTestBase {

	/**
	 * Appends " (off)" to inactive options, so one list comparison checks both the names and which
	 * entries are enabled.
	 */
	private static List<String> labels(List<RightClickOption> options) {
		return options.stream().map(option -> option.getDisplayName() + (option.isActive() ? "" : " (off)")).toList();
	}

	@Test
	void clickingAChunkOffersToClaimItAndSendsTheRequest() {
		GuiMap map = openMap();
		// Position -17, 40 lies in chunk -2, 2, because each coordinate is divided by 16 and
		// rounded down; -17 gives -2, not -1.
		List<RightClickOption> options = map.rightClick(Level.OVERWORLD, -17, 40, null);
		assertEquals(List.of("Claim 1 chunks"), labels(options));

		options.get(0).onSelected(map);
		assertEquals(List.of(new RequestChunkChangePacket(ChunkChangeOp.CLAIM, Set.of(XZ.of(-2, 2)))),
				RequestChunkChangePacket.SENT);
		assertEquals(List.of("FTB Chunks: Requested 1 chunks"), mapMessages());
	}

	@Test
	void aSelectionCountsEachOperationAndSendsOnlyTheChunksItAppliesTo() {
		UUID team = UUID.randomUUID();
		claim(team, false, 0, 0);
		claim(team, true, 1, 1);
		GuiMap map = openMap();
		// The inclusive selection from 0, 0 to 2, 2 holds 9 chunks. It offers the 7 unclaimed ones
		// to claim and the 2 claimed ones to unclaim. It also offers 0, 0 to force-load and the
		// already force-loaded 1, 1 to unforce-load.
		List<RightClickOption> options = map.rightClick(Level.OVERWORLD, 0, 0, new MapTileSelection(0, 0, 2, 2));
		assertEquals(List.of("Claim 7 chunks", "Unclaim 2 chunks", "Force-load 1 chunks", "Unforce-load 1 chunks"),
				labels(options));

		// Only 1, 1 is force-loaded, so the unforce-load request carries that single chunk.
		options.get(3).onSelected(map);
		assertEquals(new RequestChunkChangePacket(ChunkChangeOp.UNLOAD, Set.of(XZ.of(1, 1))),
				RequestChunkChangePacket.SENT.get(0));

		// A selection with only its start set is the single tile there.
		assertEquals(List.of("Unclaim 1 chunks", "Unforce-load 1 chunks"),
				labels(map.rightClick(Level.OVERWORLD, 0, 0, new MapTileSelection(1, 1, 0, 0))));
	}

	@Test
	void otherDimensionsAndTooLargeSelectionsGetADisabledEntry() {
		GuiMap map = openMap();
		assertEquals(List.of("Chunks can only be changed in your dimension (off)"),
				labels(map.rightClick(Level.NETHER, 0, 0, null)));
		// From -64 to 63 inclusive is 128 chunks a side, and 128 * 128 = 16384, the largest size
		// accepted. Widening x to 64 makes 129 columns and disables the entry.
		assertEquals(List.of("Claim 16384 chunks"),
				labels(map.rightClick(Level.OVERWORLD, 0, 0, new MapTileSelection(-64, -64, 63, 63))));
		List<RightClickOption> tooLarge = map.rightClick(Level.OVERWORLD, 0, 0, new MapTileSelection(-64, -64, 64, 63));
		assertEquals(List.of("Selection too large (max 128x128 chunks) (off)"), labels(tooLarge));
		tooLarge.get(0).onSelected(map);
		assertTrue(RequestChunkChangePacket.SENT.isEmpty());

		CompatConfig.SHOW_CONTEXT_MENU.set(false);
		assertTrue(map.rightClick(Level.OVERWORLD, 0, 0, null).isEmpty());
	}

	@Test
	void onlyRequestsAboveTheThresholdAskFirst() {
		// With the threshold at 4, the 2 by 2 selection of exactly 4 chunks is sent at once. Only
		// the 5 chunks from 10, 0 to 14, 0 exceed it and open a ConfirmScreen.
		CompatConfig.CONFIRM_THRESHOLD.set(4);
		Minecraft minecraft = Minecraft.m_91087_();
		GuiMap map = openMap();
		map.rightClick(Level.OVERWORLD, 0, 0, new MapTileSelection(0, 0, 1, 1)).get(0).onSelected(map);
		assertEquals(1, RequestChunkChangePacket.SENT.size());

		map.rightClick(Level.OVERWORLD, 0, 0, new MapTileSelection(10, 0, 14, 0)).get(0).onSelected(map);
		ConfirmScreen confirm = (ConfirmScreen) minecraft.f_91080_;
		assertEquals("Really claim 5 chunks?", confirm.message.getString());
		// Answering no returns to the map without sending. Answering yes, further on, also returns
		// to the map and sends all 5 chunks as the second request.
		confirm.answer(false);
		assertSame(map, minecraft.f_91080_);
		assertEquals(1, RequestChunkChangePacket.SENT.size());

		map.rightClick(Level.OVERWORLD, 0, 0, new MapTileSelection(10, 0, 14, 0)).get(0).onSelected(map);
		((ConfirmScreen) minecraft.f_91080_).answer(true);
		assertSame(map, minecraft.f_91080_);
		assertEquals(5, RequestChunkChangePacket.SENT.get(1).chunks().size());
		assertFalse(mapMessages().isEmpty());
	}
}
