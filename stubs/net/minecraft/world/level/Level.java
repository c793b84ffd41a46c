// Stand-in for Minecraft's Level (the game is not rebuilt here): a world in one dimension.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = dimension("overworld");
	public static final ResourceKey<Level> NETHER = dimension("the_nether");

	private final ResourceKey<Level> dimension;

	protected Level(ResourceKey<Level> dimension) {
		this.dimension = dimension;
	}

	private static ResourceKey<Level> dimension(String name) {
		return new ResourceKey<>(new ResourceLocation("minecraft", "dimension"), new ResourceLocation("minecraft", name));
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}
}
