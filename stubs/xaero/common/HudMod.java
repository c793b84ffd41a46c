// Stand-in for Xaero's Minimap mod instance (the mod is not served here).
package xaero.common;

public class HudMod {}
