// Stand-in for FTB Library's Color4I (the mod is not served here): a colour.
package dev.ftb.mods.ftblibrary.icon;

public record Color4I(int rgb) {}
