// Stand-in for FTB Chunks' ClaimResult (the mod is not served here).
package dev.ftb.mods.ftbchunks.api;

import java.util.Locale;

import net.minecraft.network.chat.Component;

public interface ClaimResult {
	enum StandardProblem {
		NOT_OWNER, NOT_ENOUGH_POWER, ALREADY_CLAIMED;

		public Component getMessage() {
			return Component.m_237115_("ftbchunks.claim_result." + name().toLowerCase(Locale.ROOT));
		}
	}
}
