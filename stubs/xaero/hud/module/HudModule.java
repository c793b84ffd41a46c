// Stand-in for Xaero's Minimap HUD module (the mod is not served here).
package xaero.hud.module;

public class HudModule {}
