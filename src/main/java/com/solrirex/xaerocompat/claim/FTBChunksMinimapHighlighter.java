/*
 * Works the same way as the world-map highlighter, but for Xaero's Minimap. It uses the same
 * ClaimCache lookups and ClaimHighlighterSupport colours, and the same DisplayMode checks, so
 * claims look the same on both maps. A change in one class's gating or colour logic should be made
 * in the other as well.
 */
package com.solrirex.xaerocompat.claim;

import com.solrirex.xaerocompat.client.DisplayMode;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xaero.common.minimap.highlight.ChunkHighlighter;
import xaero.hud.minimap.info.render.compile.InfoDisplayCompiler;

/**
 * Xaero's Minimap highlighter that draws FTB Chunks claims.
 */
@OnlyIn(Dist.CLIENT)
public final class FTBChunksMinimapHighlighter extends ChunkHighlighter {

	public FTBChunksMinimapHighlighter() {
		super(true);
	}

	@Override
	public boolean regionHasHighlights(ResourceKey<Level> dimension, int regionX, int regionZ) {
		// Returns false for every region while claims are hidden, so the minimap skips the whole
		// region.
		return DisplayMode.current().showClaims() && ClaimCache.regionHasClaims(dimension, regionX, regionZ);
	}

	@Override
	public boolean chunkIsHighlit(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		return DisplayMode.current().showClaims() && ClaimCache.get(dimension, chunkX, chunkZ) != null;
	}

	@Override
	protected int[] getColors(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		// resultStore belongs to this instance and is overwritten on every call, so the returned
		// array is only valid until the next query.
		return ClaimHighlighterSupport.getColors(
				this.resultStore, dimension, chunkX, chunkZ, DisplayMode.current().showForceLoaded());
	}

	@Override
	public int[] getChunkHighlitColor(ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		// Stripes are added only when force-loaded display is on; otherwise the base colours pass
		// through unchanged.
		int[] colors = super.getChunkHighlitColor(dimension, chunkX, chunkZ);
		if (DisplayMode.current().showForceLoaded()) {
			return ClaimHighlighterSupport.addForceLoadMarker(colors, dimension, chunkX, chunkZ);
		}
		return colors;
	}

	// Claim details are only shown in the world-map tooltip.
	@Override
	public void addChunkHighlightTooltips(
			InfoDisplayCompiler compiler, ResourceKey<Level> dimension, int chunkX, int chunkZ, int width) {}
}
