// Stand-in for Minecraft's ResourceKey (the game is not rebuilt here): a key in a registry.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation registry, ResourceLocation location) {}
