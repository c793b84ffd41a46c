package com.solrirex.xaerocompat.claim;

import com.solrirex.xaerocompat.CompatConfig;
import com.solrirex.xaerocompat.client.DisplayMode;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftbteams.api.FTBTeamsAPI;
import dev.ftb.mods.ftbteams.api.Team;
import dev.ftb.mods.ftbteams.api.property.TeamProperties;

import java.util.UUID;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Rendering helpers shared by the world-map and minimap highlighters.
 *
 * <p>Team colours are read from FTB Teams' client-side team data.
 */
@OnlyIn(Dist.CLIENT)
public final class ClaimHighlighterSupport {

	public static final int DEFAULT_COLOR = 0x55FF55;
	public static final int FORCE_LOAD_COLOR = 0xFFD700;

	/** Force-loaded chunks are marked with narrow diagonal lines rather than a solid tint. */
	private static final int FORCE_LOAD_STRIPE_PERIOD = 8;

	private static final int FORCE_LOAD_STRIPE_WIDTH = 2;

	private ClaimHighlighterSupport() {}

	/**
	 * Fills {@code resultStore} with five colour slots: the chunk itself, then the north,
	 * east, south and west edges. Edges between chunks of the same team share the fill
	 * colour so only team borders are drawn; returns {@code null} for unclaimed or hidden
	 * chunks.
	 */
	public static int[] getColors(
			int[] resultStore, ResourceKey<Level> dimension, int chunkX, int chunkZ, boolean showForceLoad) {
		if (!DisplayMode.current().showClaims()) {
			return null;
		}

		ClaimCache.Claim claim = ClaimCache.get(dimension, chunkX, chunkZ);
		if (claim == null) {
			return null;
		}

		int color = getTeamColor(claim.teamId());
		int fillOpacity = CompatConfig.FILL_OPACITY.get();
		int borderOpacity = CompatConfig.BORDER_OPACITY.get();

		if (showForceLoad && claim.forceLoaded()) {
			// Capped at 255 so the byte packed in abgr does not wrap; with the default 72 this
			// gives 104.
			fillOpacity = Math.min(255, fillOpacity + 32);
			borderOpacity = Math.min(255, borderOpacity + 32);
		}

		int fill = abgr(color, fillOpacity);
		int border = abgr(color, borderOpacity);

		// Edge slots 1 to 4 are north (z-1), east (x+1), south (z+1) and west (x-1).
		resultStore[0] = fill;
		resultStore[1] = sameTeam(claim, ClaimCache.get(dimension, chunkX, chunkZ - 1)) ? fill : border;
		resultStore[2] = sameTeam(claim, ClaimCache.get(dimension, chunkX + 1, chunkZ)) ? fill : border;
		resultStore[3] = sameTeam(claim, ClaimCache.get(dimension, chunkX, chunkZ + 1)) ? fill : border;
		resultStore[4] = sameTeam(claim, ClaimCache.get(dimension, chunkX - 1, chunkZ)) ? fill : border;
		return resultStore;
	}

	public static int[] addForceLoadMarker(int[] colors, ResourceKey<Level> dimension, int chunkX, int chunkZ) {
		if (colors == null) {
			return null;
		}

		ClaimCache.Claim claim = ClaimCache.get(dimension, chunkX, chunkZ);
		if (claim == null || !claim.forceLoaded()) {
			return colors;
		}

		int marker = abgr(FORCE_LOAD_COLOR, 255);
		for (int z = 0; z < 16; z++) {
			for (int x = 0; x < 16; x++) {
				// Because the period is a power of two, & (period-1) equals x+z mod 8, which draws
				// 2-pixel diagonal stripes every 8 pixels. Changing the period to a value that is
				// not a power of two would break this.
				if ((x + z & FORCE_LOAD_STRIPE_PERIOD - 1) < FORCE_LOAD_STRIPE_WIDTH) {
					// Writes into the 16x16 per-pixel colour array at index z*16 + x; it edits the
					// array in place.
					colors[z << 4 | x] = marker;
				}
			}
		}
		return colors;
	}

	// --- FTB Teams helpers ------------------------------------------------

	public static Team getTeam(UUID teamId) {
		try {
			return FTBTeamsAPI.api()
					.getClientManager()
					.getTeamByID(teamId)
					.orElse(null);
		} catch (Exception e) {
			return null;
		}
	}

	public static int getTeamColor(UUID teamId) {
		Team team = getTeam(teamId);
		return team == null ? DEFAULT_COLOR : getTeamColor(team);
	}

	/** Null-safe variant for callers that already hold the resolved {@link Team}. */
	public static int getTeamColor(Team team) {
		try {
			Color4I color = team.getProperty(TeamProperties.COLOR);
			// The alpha is masked off because abgr adds its own alpha.
			return color == null ? DEFAULT_COLOR : color.rgb() & 0xFFFFFF;
		} catch (Exception e) {
			return DEFAULT_COLOR;
		}
	}

	private static boolean sameTeam(ClaimCache.Claim claim, ClaimCache.Claim other) {
		// Never true for an unclaimed neighbour, so edges next to unclaimed chunks always get the
		// border colour.
		return other != null && other.teamId().equals(claim.teamId());
	}

	/** Packs an RGB colour and an alpha value into the highlighters' colour byte order. */
	private static int abgr(int rgb, int alpha) {
		int r = rgb >> 16 & 0xFF;
		int g = rgb >> 8 & 0xFF;
		int b = rgb & 0xFF;
		// Red, green and blue are reversed into the top three bytes and alpha goes in the lowest
		// byte. For example, 0x55FF55 at alpha 72 becomes 0x55FF5548.
		return b << 24 | g << 16 | r << 8 | alpha & 0xFF;
	}
}
