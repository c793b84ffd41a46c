/*
 * Once FTB Chunks has handled a chunk change response on the client, this mixin builds a summary
 * of how many chunks changed and the count for each problem, then passes it to
 * MapIntegration.message. It reads the packet's own counters and problem map through shadowed
 * fields.
 */
package com.solrirex.xaerocompat.mixin;

import com.solrirex.xaerocompat.client.MapIntegration;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftbchunks.api.ClaimResult;
import dev.ftb.mods.ftbchunks.net.ChunkChangeResponsePacket;

import java.util.EnumMap;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = ChunkChangeResponsePacket.class, remap = false)
public abstract class ChunkChangeResponseMixin {
	
	@Shadow
	@Final
	private int totalChunks;
	
	@Shadow
	@Final
	private int changedChunks;
	
	@Shadow
	@Final
	private EnumMap<ClaimResult.StandardProblem, Integer> problems;
	
	@Inject(method = "handle", at = @At("TAIL"), remap = false)
	private void ftbu$showResult(NetworkManager.PacketContext context, CallbackInfo ci) {
		// A response covering zero chunks shows no message at all.
		if (totalChunks <= 0) {
			return;
		}
		
		// The success key is used only when every chunk changed. For example, 4 of 4 gives success
		// with 4, while 3 of 4 gives partial with 3 and 4.
		MutableComponent message = changedChunks == totalChunks
				? Component.m_237110_("ftbcxaerocompat.message.success", changedChunks)
				: Component.m_237110_("ftbcxaerocompat.message.partial", changedChunks, totalChunks);
		
		// Each problem adds a line after a newline, holding its count and the problem's own
		// message, in the EnumMap's enum order.
		for (var entry : problems.entrySet()) {
			message.m_130946_("\n")
					.m_7220_(Component.m_237110_("ftbcxaerocompat.message.problem", entry.getValue(),
							entry.getKey().getMessage()));
		}
		
		MapIntegration.message(message);
	}
}
