package com.solrirex.xaerocompat.client;

import com.solrirex.xaerocompat.CompatConfig;
import com.solrirex.xaerocompat.FTBUXaeroCompat;
import com.solrirex.xaerocompat.claim.ClaimCache;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * How much of the claim data is shown on the map.
 * <p>
 * The current value lives in {@link CompatConfig#DISPLAY_MODE}, which is the client config
 * file. It is read from the config every time it is needed, so switching the mode takes
 * effect immediately.
 */
@OnlyIn(Dist.CLIENT)
public enum DisplayMode {
    /** Draw nothing. */
    HIDDEN(0, "ftbcxaerocompat.display_mode.hidden", 0xFF9E9E9E),
    /** Show which chunks are claimed. */
    CLAIMS(1, "ftbcxaerocompat.display_mode.claims", 0xFF55FF55),
    /** Show claims and which of them are force loaded. */
    CLAIMS_AND_FORCE_LOADED(2, "ftbcxaerocompat.display_mode.force_loaded", 0xFFFFD700);

    /**
     * Cached once because values() returns a fresh array on every call; the order here is the
     * cycling order.
     */
    private static final DisplayMode[] VALUES = values();
    private static final DisplayMode FALLBACK = CLAIMS;

    private final int configValue;
    private final String translationKey;
    private final int indicatorColour;

    DisplayMode(int configValue, String translationKey, int indicatorColour) {
        this.configValue = configValue;
        this.translationKey = translationKey;
        this.indicatorColour = indicatorColour;
    }

    public boolean showClaims() {
        return this != HIDDEN;
    }

    public boolean showForceLoaded() {
        return this == CLAIMS_AND_FORCE_LOADED;
    }

    public int indicatorColor() {
        return indicatorColour;
    }

    /**
     * The translated name of this mode.
     */
    public Component displayName() {
        return Component.m_237115_(translationKey);
    }

    public DisplayMode next() {
        // Wraps around after the last mode, so CLAIMS_AND_FORCE_LOADED (ordinal 2) goes back to
        // HIDDEN: (2 + 1) % 3 = 0.
        return VALUES[(ordinal() + 1) % VALUES.length];
    }

    /**
     * Lists every mode, with the current one highlighted.
     */
    public Component tooltipText() {
        MutableComponent tooltip = Component.m_237119_();
        for (int i = 0; i < VALUES.length; i++) {
            DisplayMode mode = VALUES[i];

            // The separator goes between entries only, so there is none before the first or after
            // the last mode.
            if (i > 0) {
                tooltip.m_7220_(Component.m_237113_(" \n "));
            }

            // Copied because the translated component is styled below and each mode builds its
            // own.
            MutableComponent line = mode.displayName().m_6881_();

            if (mode == this) {
                line.m_130944_(ChatFormatting.WHITE, ChatFormatting.BOLD);
            } else {
                line.m_130940_(ChatFormatting.GRAY);
            }

            tooltip.m_7220_(line);
        }

        return tooltip;
    }

    /**
     * Falls back to {@link #CLAIMS} before the client config has loaded.
     */
    public static DisplayMode current() {
        try {
            if (CompatConfig.SPEC.isLoaded()) {
                // An unknown number in the file, such as 7, is not an error; fromConfigValue maps
                // it to CLAIMS.
                return fromConfigValue(CompatConfig.DISPLAY_MODE.get());
            }
        } catch (RuntimeException ignored) {
            // The config is not usable yet; use the default.
        }
        return FALLBACK;
    }

    /**
     * Advances to the next mode, saves it to the config file, refreshes the map highlights
     * and tells the player the new mode.
     */
    public static void cycle() {
        // Based on the stored mode rather than this instance, so repeated clicks keep advancing
        // even if the file was edited in between.
        DisplayMode next = current().next();
        try {
            CompatConfig.DISPLAY_MODE.set(next.configValue);
            CompatConfig.DISPLAY_MODE.save();
        } catch (RuntimeException e) {
            // A failed save is only logged; the highlights and message below still run.
            FTBUXaeroCompat.LOGGER.warn("Could not save the FTB Chunks display mode", e);
        }

        // Highlights are rebuilt right away so the map reflects the new mode without waiting for
        // new claim data.
        ClaimCache.refreshAllHighlights();

        MapIntegration.message(Component.m_237110_(
                "ftbcxaerocompat.display_mode.changed", next.displayName()));
    }

    private static DisplayMode fromConfigValue(int value) {
        for (DisplayMode mode : VALUES) {
            // Matched by the stored number, not the ordinal, so reordering the constants does not
            // change what existing config files mean.
            if (mode.configValue == value) {
                return mode;
            }
        }
        return FALLBACK;
    }
}
