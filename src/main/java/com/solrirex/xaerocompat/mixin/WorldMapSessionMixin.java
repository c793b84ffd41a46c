/*
 * Adds an FTBChunksHighlighter to the world map. Each HighlighterRegistry.end() call made inside
 * WorldMapSession.init is redirected here, so the highlighter is registered first and end() is
 * then still called on the same registry.
 */
package com.solrirex.xaerocompat.mixin;

import com.solrirex.xaerocompat.claim.FTBChunksHighlighter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import xaero.map.WorldMapSession;
import xaero.map.highlight.HighlighterRegistry;

@Mixin(value = WorldMapSession.class, remap = false)
public abstract class WorldMapSessionMixin {
	
	@Redirect(method = "init",
			at = @At(value = "INVOKE",
					target = "Lxaero/map/highlight/HighlighterRegistry;end()V"),
			remap = false)
	private void ftbu$registerWorldMapHighlighter(HighlighterRegistry registry) {
		registry.register(new FTBChunksHighlighter());
		registry.end();
	}
}
