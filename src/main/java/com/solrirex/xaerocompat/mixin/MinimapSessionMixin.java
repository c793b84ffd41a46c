/*
 * While the minimap session is being constructed, this mixin adds an FTB Chunks claim highlighter
 * to Xaero's minimap highlighter registry.
 */
package com.solrirex.xaerocompat.mixin;

import com.solrirex.xaerocompat.claim.FTBChunksMinimapHighlighter;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import xaero.common.minimap.highlight.HighlighterRegistry;

@Pseudo
@Mixin(targets = "xaero.hud.minimap.module.MinimapSession", remap = false)
public abstract class MinimapSessionMixin {
	
	/**
	 * The redirect replaces the registry's end() call inside the constructor.
	 */
	@Redirect(method = "<init>(Lxaero/common/HudMod;Lxaero/hud/module/HudModule;Lnet/minecraft/client/multiplayer/ClientPacketListener;)V",
			at = @At(value = "INVOKE",
					target = "Lxaero/common/minimap/highlight/HighlighterRegistry;end()V"),
			remap = false)
	private void ftbu$registerMinimapHighlighter(HighlighterRegistry registry) {
		registry.register(new FTBChunksMinimapHighlighter());
		// end() must still be called here, after the new highlighter is registered, because the
		// redirect removed the original call.
		registry.end();
	}
}
