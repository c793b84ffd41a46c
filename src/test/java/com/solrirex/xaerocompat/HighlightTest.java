/*
 * Checks the pixel arrays and tooltips that the FTB Chunks highlighters give claims on both Xaero
 * maps, in each display mode. Pixels are indexed z * 16 + x. The expected colours hold the team's
 * bytes 33, 66 and CC in reverse order, then a last byte that varies with fill, border and mode.
 */
package com.solrirex.xaerocompat;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrirex.xaerocompat.claim.FTBChunksMinimapHighlighter;
import com.solrirex.xaerocompat.client.DisplayMode;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;
import dev.ftb.mods.ftbteams.api.Team;

import java.util.UUID;

import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import xaero.hud.minimap.module.MinimapSession;

class HighlightTest extends ClientTestBase {

	// Pixels (z * 16 + x) inside the chunk and on its north, east, south and west edges.
	private static final int FILL = 8 * 16 + 5;
	private static final int NORTH = 5;
	private static final int EAST = 8 * 16 + 15;
	private static final int SOUTH = 15 * 16 + 5;
	private static final int WEST = 8 * 16;
	// A pixel on a force-load stripe: (x + z) % 8 < 2.
	private static final int STRIPE = 8 * 16 + 8;

	private final UUID blue = UUID.randomUUID();

	private void addBlueTeam() {
		FTBTeamsAPI.api().getClientManager().addTeam(new Team(blue, "Blue Team", new Color4I(0xFF3366CC)));
	}

	@Test
	void claimsGetTheirTeamColourWithBordersOnlyBetweenTeams() {
		addBlueTeam();
		UUID unknown = UUID.randomUUID();
		// Blue holds 0, 0, its east neighbour 1, 0 and its north neighbour 0, -1, while 2, 0
		// belongs to a team the client does not know. So chunk 0, 0 is bordered only on its south
		// and west edges, and 1, 0 on its east edge too.
		claim(blue, false, 0, 0, 1, 0, 0, -1);
		claim(unknown, false, 2, 0);

		int[] pixels = worldMap().getChunkHighlitColor(0, 0);
		assertEquals(0xCC663348, pixels[FILL]);
		assertEquals(0xCC663348, pixels[NORTH]);
		assertEquals(0xCC663348, pixels[EAST]);
		assertEquals(0xCC6633BE, pixels[SOUTH]);
		assertEquals(0xCC6633BE, pixels[WEST]);
		assertEquals(0xCC6633BE, worldMap().getChunkHighlitColor(1, 0)[EAST]);
		// A team that the client does not know is drawn in the default green.
		assertEquals(0x55FF5548, worldMap().getChunkHighlitColor(2, 0)[FILL]);
		// Unclaimed chunk 3, 0 gets no pixel array at all, not an empty one.
		assertNull(worldMap().getChunkHighlitColor(3, 0));

		assertEquals("\u25A0 Blue Team", worldMap().getChunkHighlightTooltip(0, 0).getString());
		assertEquals("\u25A0 FTB Chunks", worldMap().getChunkHighlightTooltip(2, 0).getString());
	}

	@Test
	void forceLoadedChunksAreStripedOnlyInModeTwoAndNothingIsDrawnInModeZero() {
		addBlueTeam();
		claim(blue, true, 0, 0);
		assertEquals("\u25A0 Blue Team  \u26A1 Force loaded", worldMap().getChunkHighlightTooltip(0, 0).getString());
		// In the default mode a force-loaded chunk is drawn like any other claim: its stripe pixel
		// has the plain fill colour.
		assertEquals(0xCC663348, worldMap().getChunkHighlitColor(0, 0)[STRIPE]);
		int claimsHash = worldMap().getRegionHash(0, 0);

		// One cycle switches to the force-loaded mode. Stripe pixels become 0x00D7FFFF, the fill's
		// last byte goes from 48 to 68, and the region hash changes with them.
		DisplayMode.cycle();
		int[] pixels = worldMap().getChunkHighlitColor(0, 0);
		assertEquals(0x00D7FFFF, pixels[STRIPE]);
		assertEquals(0xCC663368, pixels[FILL]);
		assertNotEquals(claimsHash, worldMap().getRegionHash(0, 0));

		// The next cycle reaches the hidden mode: no pixels, no tooltip and a region hash of 0.
		DisplayMode.cycle();
		assertNull(worldMap().getChunkHighlitColor(0, 0));
		assertNull(worldMap().getChunkHighlightTooltip(0, 0));
		assertEquals(0, worldMap().getRegionHash(0, 0));
	}

	@Test
	void theMinimapDrawsTheSameColours() {
		MinimapSession minimap = MinimapSession.getCurrentSession();
		assertTrue(minimap.getHighlighterRegistry().getHighlighters().get(0) instanceof FTBChunksMinimapHighlighter);
		addBlueTeam();
		claim(blue, true, 0, 0, 0, 1);
		DisplayMode.cycle();

		// With two claimed chunks and the force-loaded mode on, the minimap must return an array
		// equal to the world map's. For unclaimed 5, 5 it must return null.
		assertArrayEquals(worldMap().getChunkHighlitColor(0, 0), minimap.getChunkHighlitColor(Level.OVERWORLD, 0, 0));
		assertNull(minimap.getChunkHighlitColor(Level.OVERWORLD, 5, 5));
	}
}
