// Stand-in for Forge's FMLEnvironment (Forge is not rebuilt here): set by the loader.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
	public static Dist dist;
}
