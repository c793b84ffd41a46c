// Stand-in for Xaero's Minimap info display compiler (the mod is not served here).
package xaero.hud.minimap.info.render.compile;

public class InfoDisplayCompiler {}
