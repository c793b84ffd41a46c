/*
 * Checks what starting and leaving the game do. A client start writes the client config with its
 * comments, sections and defaults. A dedicated server start registers no config or listener and
 * creates no config folder. The logging-out event empties the claim cache.
 */
package com.solrirex.xaerocompat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrirex.xaerocompat.claim.ClaimCache;

import host.Client;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest extends ClientTestBase {

	@Test
	void clientStartWritesTheConfigWithItsDefaults() throws Exception {
		String config = Files.readString(gameDir.resolve("config/ftbcxaerocompat-client.toml"));
		assertTrue(config.contains("#FTB Chunks display mode: 0 = hidden"), config);
		assertTrue(config.contains("[display]") && config.contains("displayMode = 1"), config);
		assertTrue(config.contains("[interaction]") && config.contains("confirmThreshold = 256"), config);
		assertTrue(CompatConfig.SPEC.isLoaded());
	}

	@Test
	void dedicatedServerStartRegistersNothing(@TempDir Path serverDir) throws Exception {
		// Client.start clears the registered configs and event listeners before constructing the
		// mod. So these checks see only what the server start added, not what the client start
		// from @BeforeEach left behind.
		Client.start(serverDir, Dist.DEDICATED_SERVER);
		assertTrue(ModConfig.REGISTERED.isEmpty());
		assertTrue(MinecraftForge.EVENT_BUS.listeners.isEmpty());
		assertFalse(Files.exists(serverDir.resolve("config")));
	}

	@Test
	void loggingOutEmptiesTheClaimCache() {
		claim(UUID.randomUUID(), false, 2, 3);
		// The event is posted on its own, before the @AfterEach logout, so the cache is checked
		// right after this event alone.
		MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
		assertNull(ClaimCache.get(Level.OVERWORLD, 2, 3));
		assertFalse(ClaimCache.regionHasClaims(Level.OVERWORLD, 0, 0));
	}
}
