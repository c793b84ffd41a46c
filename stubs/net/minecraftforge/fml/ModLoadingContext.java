// Stand-in for Forge's ModLoadingContext (Forge is not rebuilt here): the mod being constructed.
package net.minecraftforge.fml;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
	private static final ModLoadingContext INSTANCE = new ModLoadingContext();

	/** Set by the loader while it constructs a mod. */
	public String activeModId;

	public static ModLoadingContext get() {
		return INSTANCE;
	}

	public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
		ModConfig.REGISTERED.add(new ModConfig(type, spec, activeModId));
	}
}
