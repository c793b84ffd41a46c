// Stand-in for Xaero's World Map support of other mods (the mod is not served here).
package xaero.map.mods;

import xaero.hud.minimap.module.MinimapSession;

public class SupportMods {
	/** Xaero's Minimap, or null when it is not installed. */
	public static SupportXaeroMinimap xaeroMinimap = new SupportXaeroMinimap();

	public static boolean minimap() {
		return xaeroMinimap != null;
	}

	public static class SupportXaeroMinimap {
		/** The minimap drops its cached highlight hashes, so it redraws its highlights. */
		public void onClearHighlightHashes() {
			MinimapSession session = MinimapSession.getCurrentSession();
			if (session != null) {
				session.clearHighlightHashes();
			}
		}
	}
}
