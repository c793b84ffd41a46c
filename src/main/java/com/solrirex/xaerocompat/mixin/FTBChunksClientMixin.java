/*
 * Hooks the FTB Chunks client's server chunk update so that ClaimCache gets every dimension, team
 * and chunk batch the client receives.
 */
package com.solrirex.xaerocompat.mixin;

import com.solrirex.xaerocompat.claim.ClaimCache;

import dev.ftb.mods.ftbchunks.client.FTBChunksClient;
import dev.ftb.mods.ftbchunks.net.SendChunkPacket;

import java.util.Collection;
import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = FTBChunksClient.class, remap = false)
public abstract class FTBChunksClientMixin {
	
	/**
	 * Injecting at HEAD means the cache sees the same chunk collection before the FTB Chunks
	 * method body runs, whatever that body then does.
	 */
	@Inject(method = "updateChunksFromServer", at = @At("HEAD"), remap = false)
	private void ftbu$updateClaimCache(ResourceKey<Level> dimension, UUID teamId, Collection<SendChunkPacket.SingleChunk> chunks, CallbackInfo ci) {
		ClaimCache.update(dimension, teamId, chunks);
	}
}
