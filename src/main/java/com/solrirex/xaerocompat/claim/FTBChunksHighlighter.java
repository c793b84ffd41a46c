/*
 * Answers Xaero's World Map highlight queries from ClaimCache, and each query first checks
 * DisplayMode.current(). Colour slots for a chunk come from ClaimHighlighterSupport.getColors,
 * written into the inherited resultStore. getChunkHighlitColor can then paint force-load stripes
 * over the base class's output. calculateRegionHash gives Xaero a value that changes whenever the
 * claims in a region change, and ClaimCache clears cached hashes after each update so regions are
 * compared again.
 */
package com.solrirex.xaerocompat.claim;

import com.solrirex.xaerocompat.client.DisplayMode;

import dev.ftb.mods.ftbteams.api.Team;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xaero.map.highlight.ChunkHighlighter;

/**
 * Xaero's World Map highlighter that draws FTB Chunks claims.
 */
@OnlyIn(Dist.CLIENT)
public final class FTBChunksHighlighter extends ChunkHighlighter {

	public FTBChunksHighlighter() {
		super(true);
	}

	@Override
	public boolean regionHasHighlights(ResourceKey<Level> dimension, int regionX, int regionZ) {
		// Cheap per-region test on ClaimCache's region set, checked before any per-chunk lookups.
		return DisplayMode.current().showClaims() && ClaimCache.regionHasClaims(dimension, regionX, regionZ);
	}

	@Override
	public boolean chunkIsHighlit(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		return DisplayMode.current().showClaims() && ClaimCache.get(dimension, chunkX, chunkZ) != null;
	}

	@Override
	protected int[] getColors(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		// Passing showForceLoaded lets force-loaded chunks get the extra 32 opacity.
		return ClaimHighlighterSupport.getColors(
				this.resultStore, dimension, chunkX, chunkZ, DisplayMode.current().showForceLoaded());
	}

	@Override
	public int[] getChunkHighlitColor(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		// The base class's array, or null for an unclaimed chunk, is passed on; addForceLoadMarker
		// indexes it as a 16 by 16 grid.
		int[] colors = super.getChunkHighlitColor(dimension, chunkX, chunkZ);
		if (DisplayMode.current().showForceLoaded()) {
			return ClaimHighlighterSupport.addForceLoadMarker(colors, dimension, chunkX, chunkZ);
		}
		return colors;
	}

	/**
	 * Xaero caches highlights per region hash, so the value covers every claim's position, team and,
	 * when force-loaded chunks are shown, their force-load state.
	 */
	@Override
	public int calculateRegionHash(ResourceKey<Level> dimension, int regX, int regZ) {
		// Hidden claims hash to 0, the same for every region.
		if (!DisplayMode.current().showClaims()) {
			return 0;
		}

		boolean forceLoad = DisplayMode.current().showForceLoaded();
		// The seed depends on the mode, so switching force-load display changes the hash even for
		// a region with no force-loaded chunks.
		long h = forceLoad ? 1L : 0L;
		int baseChunkX = regX << 5;
		int baseChunkZ = regZ << 5;

		for (int x = 0; x < 32; x++) {
			for (int z = 0; z < 32; z++) {
				ClaimCache.Claim claim = ClaimCache.get(dimension, baseChunkX + x, baseChunkZ + z);
				if (claim != null) {
					// The local index x<<5|z runs from 0 to 1023 and is unique for each chunk in
					// the region; for example, a claim at local (1,2) with seed 1 gives 1*37+34 =
					// 71 before the team bits are mixed in.
					h = h * 37L + (x << 5 | z);
					h = h * 37L + claim.teamId().getMostSignificantBits();
					h = h * 37L + claim.teamId().getLeastSignificantBits();
					if (forceLoad) {
						h = h * 37L + (claim.forceLoaded() ? 1 : 0);
					}
				}
			}
		}
		// Folds the 64-bit accumulator into 32 bits by XORing its high half into the low half.
		return (int) (h ^ h >>> 32);
	}

	@Override
	public Component getChunkHighlightSubtleTooltip(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		if (!DisplayMode.current().showClaims()) {
			return null;
		}

		ClaimCache.Claim claim = ClaimCache.get(dimension, chunkX, chunkZ);
		if (claim == null) {
			return null;
		}

		Team team = ClaimHighlighterSupport.getTeam(claim.teamId());
		int color = team == null ? ClaimHighlighterSupport.DEFAULT_COLOR : ClaimHighlighterSupport.getTeamColor(team);

		// A square glyph in the team colour, followed by the team's short name, or "FTB Chunks"
		// when the team cannot be resolved.
		MutableComponent component = Component.m_237113_("\u25A0 ").m_130948_(Style.f_131099_.m_178520_(color));
		component.m_7220_(Component.m_237113_(team == null ? "FTB Chunks" : team.getShortName())
				.m_130940_(ChatFormatting.WHITE));
		if (claim.forceLoaded()) {
			component.m_7220_(Component.m_237113_("  \u26A1 ").m_130940_(ChatFormatting.GOLD));
			component.m_7220_(Component.m_237115_("ftbcxaerocompat.tooltip.force_loaded")
					.m_130940_(ChatFormatting.GOLD));
		}
		return component;
	}

	@Override
	public Component getChunkHighlightBluntTooltip(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		// Only the subtle tooltip carries claim details.
		return null;
	}

	@Override
	public void addMinimapBlockHighlightTooltips(
			List<Component> list, ResourceKey<Level> dimension, int blockX, int blockZ, int width) {}
}
