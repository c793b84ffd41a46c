// Stand-in for Forge's OnlyIn marker (Forge is not rebuilt here).
package net.minecraftforge.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
