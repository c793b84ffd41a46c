/*
 * Checks that chunk updates from the server, sent in through ClientTestBase.claim for the
 * overworld, reach ClaimCache and change the region hashes of both Xaero maps. Sending a chunk
 * with Util.f_137441_ as the team removes it from the cache, as the assertNull checks show.
 */
package com.solrirex.xaerocompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrirex.xaerocompat.claim.ClaimCache;

import java.util.UUID;

import net.minecraft.Util;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.Test;

import xaero.hud.minimap.module.MinimapSession;

class ClaimMirrorTest extends ClientTestBase {

	private final UUID team = UUID.randomUUID();

	@Test
	void serverUpdatesReachTheCacheAndRedrawBothMaps() {
		MinimapSession minimap = MinimapSession.getCurrentSession();
		// Both hashes are read before the claim, so the assertions below show that the claim
		// changed them.
		int worldMapHash = worldMap().getRegionHash(0, 0);
		int minimapHash = minimap.getRegionHash(Level.OVERWORLD, 0, 0);

		claim(team, true, 3, 4);

		assertEquals(new ClaimCache.Claim(team, true), ClaimCache.get(Level.OVERWORLD, 3, 4));
		assertTrue(ClaimCache.regionHasClaims(Level.OVERWORLD, 0, 0));
		assertNotEquals(worldMapHash, worldMap().getRegionHash(0, 0));
		assertNotEquals(minimapHash, minimap.getRegionHash(Level.OVERWORLD, 0, 0));
	}

	@Test
	void unclaimingPrunesARegionOnlyWithItsLastClaim() {
		// Chunks 0, 0 and 31, 31 lie at opposite corners of region 0, 0, which stays marked until
		// both are removed.
		claim(team, false, 0, 0, 31, 31);
		claim(Util.f_137441_, false, 0, 0);
		assertNull(ClaimCache.get(Level.OVERWORLD, 0, 0));
		assertTrue(ClaimCache.regionHasClaims(Level.OVERWORLD, 0, 0));

		claim(Util.f_137441_, false, 31, 31);
		assertFalse(ClaimCache.regionHasClaims(Level.OVERWORLD, 0, 0));
	}

	@Test
	void negativeChunksFallInNegativeRegionsOfTheirOwnDimension() {
		// Dividing z -33 by 32 and rounding down gives region z -2. Rounding toward zero would
		// give -1, which is asserted empty below.
		claim(team, false, -1, -33);
		assertTrue(ClaimCache.regionHasClaims(Level.OVERWORLD, -1, -2));
		assertFalse(ClaimCache.regionHasClaims(Level.OVERWORLD, -1, -1));
		assertFalse(ClaimCache.regionHasClaims(Level.OVERWORLD, 0, 0));
		assertNull(ClaimCache.get(Level.NETHER, -1, -33));

		claim(Util.f_137441_, false, -1, -33);
		assertFalse(ClaimCache.regionHasClaims(Level.OVERWORLD, -1, -2));
	}
}
