package com.solrirex.xaerocompat.claim;

import dev.ftb.mods.ftbchunks.client.map.MapChunk;
import dev.ftb.mods.ftbchunks.net.SendChunkPacket;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xaero.map.MapProcessor;
import xaero.map.WorldMapSession;
import xaero.map.mods.SupportMods;
import xaero.map.world.MapDimension;

/**
 * Client-side mirror of FTB Chunks' claim data, keyed by Minecraft dimension.
 *
 * <p>Highlighter callbacks may read the cache while claim updates are applied, so every
 * collection is concurrent.
 */
@OnlyIn(Dist.CLIENT)
public final class ClaimCache {

	/**
	 * A null result from get means unclaimed; a Claim is never stored for the nil team.
	 */
	public record Claim(UUID teamId, boolean forceLoaded) {}

	private static final Map<ResourceKey<Level>, DimensionClaims> DIMENSIONS = new ConcurrentHashMap<>();

	private static final class DimensionClaims {
		private final Map<Long, Claim> claims = new ConcurrentHashMap<>();
		/**
		 * Holds the region keys (chunk coordinate >> 5) that contain at least one claim, so
		 * highlighters can skip empty regions without scanning 1024 chunks.
		 */
		private final Set<Long> regions = ConcurrentHashMap.newKeySet();
	}

	private ClaimCache() {}

	public static Claim get(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		DimensionClaims dim = DIMENSIONS.get(dimension);
		return dim == null ? null : dim.claims.get(ChunkPos.m_45589_(chunkX, chunkZ));
	}

	/** @param regionX the region's own coordinate (chunkX >> 5), not an xaero tile/atlas key. */
	public static boolean regionHasClaims(ResourceKey<Level> dimension, int regionX, int regionZ) {
		DimensionClaims dim = DIMENSIONS.get(dimension);
		return dim != null && dim.regions.contains(regionKey(regionX, regionZ));
	}

	/**
	 * Applies a claim update. Entries whose team is the nil UUID un-claim their chunk.
	 *
	 * <p>The {@code claims} map and the {@code regions} set are updated together under a
	 * per-dimension lock.
	 */
	public static void update(
			ResourceKey<Level> dimension, UUID teamId, Collection<SendChunkPacket.SingleChunk> chunks) {
		if (chunks == null || chunks.isEmpty()) {
			return;
		}

		// Created on first update, so a dimension whose packet only removes chunks still gets an
		// empty entry.
		DimensionClaims dim = DIMENSIONS.computeIfAbsent(dimension, key -> new DimensionClaims());
		boolean remove = Util.f_137441_.equals(teamId);
		long now = System.currentTimeMillis();
		Set<Long> touchedRegions = new HashSet<>();

		synchronized (dim) {
			for (SendChunkPacket.SingleChunk chunk : chunks) {
				int chunkX = chunk.getX();
				int chunkZ = chunk.getZ();
				long chunkKey = ChunkPos.m_45589_(chunkX, chunkZ);
				// An arithmetic shift keeps negative chunks in the correct region: chunk -1 maps
				// to region -1, not 0.
				long regKey = regionKey(chunkX >> 5, chunkZ >> 5);
				// Removed chunks are recorded as well, so their regions get redrawn and pruned.
				touchedRegions.add(regKey);

				if (remove) {
					dim.claims.remove(chunkKey);
				} else {
					MapChunk.DateInfo dateInfo = chunk.getDateInfo(true, now);
					dim.claims.put(
							chunkKey,
							new Claim(teamId, dateInfo.forceLoaded() != null));
					dim.regions.add(regKey);
				}
			}

			// A region is pruned only after the whole batch is applied, so it is dropped only once
			// none of its 32x32 chunks is still claimed.
			if (remove) {
				// This only ever walks the touched regions from the current packet (not the
				// whole cached world), so the lock is held briefly.
				for (long regKey : touchedRegions) {
					if (!regionHasAnyClaim(dim, regKey)) {
						dim.regions.remove(regKey);
					}
				}
			}
		}

		// Map refresh runs later on the client main thread, outside the lock.
		Minecraft.m_91087_().execute(() -> refreshMapHighlights(dimension, touchedRegions));
	}

	public static void clear() {
		DIMENSIONS.clear();
	}

	private static boolean regionHasAnyClaim(DimensionClaims dim, long regKey) {
		int regionX = (int) (regKey >> 32);
		int regionZ = (int) regKey;
		// Rebuilds absolute chunk coordinates with OR, which assumes the low five bits of regionX
		// << 5 are zero; that always holds.
		for (int x = 0; x < 32; x++) {
			for (int z = 0; z < 32; z++) {
				if (dim.claims.containsKey(ChunkPos.m_45589_(regionX << 5 | x, regionZ << 5 | z))) {
					return true;
				}
			}
		}
		return false;
	}

	private static long regionKey(int regionX, int regionZ) {
		// The region X goes in the high 32 bits and the region Z in the low 32 bits; masking Z
		// stops a negative Z from overwriting X through sign extension. For example, (1, -1)
		// becomes 0x00000001_FFFFFFFF.
		return (long) regionX << 32 | regionZ & 0xFFFFFFFFL;
	}

	/**
	 * Forces the affected map regions to re-compile their highlights (and the minimap to redraw).
	 * Does nothing for the world map while no level is loaded.
	 */
	private static void refreshMapHighlights(ResourceKey<Level> dimension, Set<Long> regions) {
		// The world-map part runs only while a level is loaded; the minimap is refreshed either
		// way.
		if (Minecraft.m_91087_().f_91073_ != null) {
			var session = WorldMapSession.getCurrentSession();
			if (session != null) {
				var processor = session.getMapProcessor();
				if (processor != null) {
					var mapDimension =
							processor.getMapWorld().getDimension(dimension);
					if (mapDimension != null) {
						for (long regKey : regions) {
							mapDimension
									.getHighlightHandler()
									.clearCachedHash((int) (regKey >> 32), (int) regKey);
						}
					}
				}
			}
		}
		refreshMinimapHighlights();
	}

	/** Drops every cached highlight hash so all regions re-evaluate. */
	public static void refreshAllHighlights() {
		try {
			var session = WorldMapSession.getCurrentSession();
			if (session != null) {
				var processor = session.getMapProcessor();
				if (processor != null && processor.getMapWorld() != null) {
					processor.getMapWorld().clearAllCachedHighlightHashes();
				}
			}
		} catch (Throwable ignored) {
			// No active world map: nothing to refresh.
		}
		refreshMinimapHighlights();
	}

	public static void refreshMinimapHighlights() {
		try {
			if (SupportMods.minimap()) {
				SupportMods.xaeroMinimap.onClearHighlightHashes();
			}
		} catch (Throwable ignored) {
			// Minimap not present.
		}
	}
}
