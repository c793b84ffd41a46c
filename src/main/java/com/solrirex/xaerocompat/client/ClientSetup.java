package com.solrirex.xaerocompat.client;

import com.solrirex.xaerocompat.CompatConfig;
import com.solrirex.xaerocompat.claim.ClaimCache;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Client-side wiring.
 */
@OnlyIn(Dist.CLIENT)
public final class ClientSetup {

    /**
     * Registers the client config and the hook that drops server-provided state when the
     * player disconnects.
     */
    public static void init() {
        // Registered as a CLIENT config, so each player keeps their own display mode and menu
        // settings.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, CompatConfig.SPEC);

        // Clear the cached claims when the player logs out.
        MinecraftForge.EVENT_BUS.addListener(ClientSetup::onLoggingOut);
    }

    private static void onLoggingOut(ClientPlayerNetworkEvent.LoggingOut event) {
        // Claims from one server must not be shown after connecting to another, so the cache is
        // emptied whenever the connection ends.
        ClaimCache.clear();
    }

    private ClientSetup() {
    }
}
