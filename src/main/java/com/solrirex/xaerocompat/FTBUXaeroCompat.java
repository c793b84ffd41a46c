package com.solrirex.xaerocompat;

import com.solrirex.xaerocompat.client.ClientSetup;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * FTB Chunks - Xaero's World Map compatibility bridge.
 *
 * <p>Everything this mod does is client-only, so setup only runs on the client
 * (see {@link ClientSetup}); on a server the mod does nothing.
 */
@Mod(FTBUXaeroCompat.MOD_ID)
public final class FTBUXaeroCompat {

	public static final String MOD_ID = "ftbcxaerocompat";
	public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

	public FTBUXaeroCompat() {
		// The client setup is reached only through this check, so on a dedicated server no
		// client-only class is loaded.
		if (FMLEnvironment.dist == Dist.CLIENT) {
			ClientSetup.init();
		}
	}
}
