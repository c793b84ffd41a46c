/*
 * Turns the cached claim data into entries for Xaero's map right-click menu and sends chunk change
 * requests to the server. addOptions works out the chunk rectangle from the selection or the
 * clicked chunk, counts how many chunks each operation would affect, and adds an entry only for
 * operations with a nonzero count. Choosing an entry calls request, which rebuilds the chunk set
 * from the cache at that moment, sends it directly or after a confirmation screen, and reports the
 * result through message.
 */
package com.solrirex.xaerocompat.client;

import com.solrirex.xaerocompat.CompatConfig;
import com.solrirex.xaerocompat.claim.ClaimCache;

import dev.ftb.mods.ftbchunks.net.RequestChunkChangePacket;
import dev.ftb.mods.ftblibrary.math.XZ;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xaero.map.WorldMapSession;
import xaero.map.gui.GuiMap;
import xaero.map.gui.MapTileSelection;
import xaero.map.gui.dropdown.rightclick.RightClickOption;

/**
 * Everything that touches Xaero's world map from the client side.
 * <p>
 * This builds the claim menu entries of the map's right-click menu and the confirmation
 * screen for large operations.
 */
@OnlyIn(Dist.CLIENT)
public final class MapIntegration {

    /**
     * Label passed with every message added to the map's message box.
     */
    private static final Component MESSAGE_SOURCE = Component.m_237115_("ftbcxaerocompat.message.source");

    /** Largest selection, in chunks, the menu will act on. */
    private static final int MAX_AREA = 128 * 128;

    /**
     * Adds the claim and force-load entries to the right-click menu.
     * <p>
     * Entries are generated per operation, depending on what the selection contains. When
     * no operation applies, a disabled entry explains why.
     */
    public static void addOptions(GuiMap screen, ArrayList<RightClickOption> options, ResourceKey<Level> dimension,
                                  MapTileSelection selection, int clickedChunkX, int clickedChunkZ) {
        // With the menu turned off in the config, not even a disabled entry is added.
        if (!CompatConfig.SHOW_CONTEXT_MENU.get()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // Without a player or level there is no current dimension to compare against, so the menu
        // stays unchanged.
        if (minecraft.f_91074_ == null || minecraft.f_91073_ == null || dimension == null) {
            return;
        }

        // The request packet holds only the operation and the chunk set, with no dimension, so
        // selections in another dimension get a disabled entry instead of actions.
        if (!dimension.equals(minecraft.f_91073_.m_46472_())) {
            options.add(disabled("ftbcxaerocompat.menu.wrong_dimension", options.size(), screen));
            return;
        }

        // Bounds of the selection, or just the clicked chunk without one.
        int minX;
        int minZ;
        int maxX;
        int maxZ;
        if (selection != null) {
            int startX = selection.getStartX();
            int startZ = selection.getStartZ();
            int endX = selection.getEndX();
            int endZ = selection.getEndZ();

            // A single tile is selected with only the start point set.
            if (endX == 0 && endZ == 0 && (startX != 0 || startZ != 0)) {
                // An end of (0,0) with a nonzero start counts as an unset end, so start (5,-3)
                // with end (0,0) becomes the single chunk (5,-3).
                endX = startX;
                endZ = startZ;
            }

            // Sorting the corners lets the loops run upwards whichever way the selection was
            // dragged, so start (4,2) and end (1,7) give x 1..4 and z 2..7.
            minX = Math.min(startX, endX);
            minZ = Math.min(startZ, endZ);
            maxX = Math.max(startX, endX);
            maxZ = Math.max(startZ, endZ);
        } else {
            minX = maxX = clickedChunkX;
            minZ = maxZ = clickedChunkZ;
        }

        // The long product avoids int overflow on extreme bounds; a 4 by 6 rectangle gives 24.
        long area = (long) (maxX - minX + 1) * (maxZ - minZ + 1);

        // MAX_AREA is 16384, so 128 by 128 still passes and 129 by 128 (16512) is refused.
        if (area > MAX_AREA) {
            options.add(disabled("ftbcxaerocompat.menu.too_large", options.size(), screen));
            return;
        }

        // Count the chunks each operation would apply to.
        int toClaim = 0;
        int toUnclaim = 0;
        int toLoad = 0;
        int toUnload = 0;

        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                // Each claimed chunk counts once for unclaim and once for either load or unload,
                // so toUnclaim always equals toLoad plus toUnload.
                ClaimCache.Claim claim = ClaimCache.get(dimension, x, z);
                if (claim == null) {
                    toClaim++;
                } else {
                    toUnclaim++;
                    if (claim.forceLoaded()) {
                        toUnload++;
                    } else {
                        toLoad++;
                    }
                }
            }
        }

        if (toClaim > 0) {
            // Each entry's priority is the list size at the time it is added, so entries keep the
            // order claim, unclaim, force load, unforce load after any existing options.
            options.add(action("ftbcxaerocompat.menu.claim", options.size(), screen, toClaim, gui ->
                    request(gui, RequestChunkChangePacket.ChunkChangeOp.CLAIM, dimension, minX, minZ, maxX, maxZ)));
        }

        if (toUnclaim > 0) {
            options.add(action("ftbcxaerocompat.menu.unclaim", options.size(), screen, toUnclaim, gui ->
                    request(gui, RequestChunkChangePacket.ChunkChangeOp.UNCLAIM, dimension, minX, minZ, maxX, maxZ)));
        }

        if (toLoad > 0) {
            options.add(action("ftbcxaerocompat.menu.force_load", options.size(), screen, toLoad, gui ->
                    request(gui, RequestChunkChangePacket.ChunkChangeOp.LOAD, dimension, minX, minZ, maxX, maxZ)));
        }

        if (toUnload > 0) {
            options.add(action("ftbcxaerocompat.menu.unforce_load", options.size(), screen, toUnload, gui ->
                    request(gui, RequestChunkChangePacket.ChunkChangeOp.UNLOAD, dimension, minX, minZ, maxX, maxZ)));
        }

        if (toClaim == 0 && toUnclaim == 0) {
            options.add(disabled("ftbcxaerocompat.menu.nothing", options.size(), screen));
        }
    }

    /**
     * Builds and sends the request for one operation, asking for confirmation first when
     * it affects many chunks.
     * <p>
     * Only the chunks to which the operation applies are included.
     */
    private static void request(Screen returnScreen, RequestChunkChangePacket.ChunkChangeOp op,
                                ResourceKey<Level> dimension, int minX, int minZ, int maxX, int maxZ) {
        // The set is rebuilt from the cache when the entry is chosen, using the same rules as the
        // counts, so the final count can differ if the cache changed while the menu was open.
        Set<XZ> chunks = new HashSet<>();
        for (int x = minX; x <= maxX; x++) {
            for (int z = minZ; z <= maxZ; z++) {
                if (matches(op, ClaimCache.get(dimension, x, z))) {
                    chunks.add(XZ.of(x, z));
                }
            }
        }

        int count = chunks.size();
        // An empty set, for example after the cache was cleared on logout, sends nothing and shows
        // no message.
        if (count == 0) {
            return;
        }

        // Packet and message are bundled so the confirmation path can run both later.
        Runnable send = () -> {
            new RequestChunkChangePacket(op, chunks).sendToServer();
            message(Component.m_237110_("ftbcxaerocompat.message.requested", count));
        };

        // Confirmation is asked only when enabled and the count is above the threshold; with a
        // threshold of 64, 64 chunks send at once and 65 ask first.
        if (!CompatConfig.CONFIRM_LARGE_OPERATIONS.get()
                || count <= CompatConfig.CONFIRM_THRESHOLD.get()) {
            send.run();
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // Either answer returns to the screen the menu came from, and only a confirmed answer
        // sends; the action key is built from the lowercased op name, so UNLOAD becomes
        // ftbcxaerocompat.action.unload.
        minecraft.m_91152_(new ConfirmScreen(confirmed -> {
            // Go back to the screen the menu was opened from.
            minecraft.m_91152_(returnScreen);
            if (confirmed) {
                send.run();
            }
        }, Component.m_237115_("ftbcxaerocompat.confirm.title"),
                Component.m_237110_("ftbcxaerocompat.confirm.message", count,
                        Component.m_237115_("ftbcxaerocompat.action." + op.name().toLowerCase(Locale.ROOT)))));
    }

    private static boolean matches(RequestChunkChangePacket.ChunkChangeOp op, ClaimCache.Claim claim) {
        // Same classification as the counting loop in addOptions, so a chunk is sent for an op
        // only if it was counted for it.
        return switch (op) {
            case CLAIM -> claim == null;
            case UNCLAIM -> claim != null;
            case LOAD -> claim != null && !claim.forceLoaded();
            case UNLOAD -> claim != null && claim.forceLoaded();
        };
    }

    /**
     * Shows a message in the map's message box when the map is open, otherwise on the
     * action bar.
     */
    public static void message(Component text) {
        Minecraft minecraft = Minecraft.m_91087_();

        // The message box is used only when the map screen is open and a session with a map
        // processor exists.
        if (minecraft.f_91080_ instanceof GuiMap) {
            WorldMapSession session = WorldMapSession.getCurrentSession();
            if (session != null && session.getMapProcessor() != null) {
                session.getMapProcessor().getMessageBox().addMessageWithSource(MESSAGE_SOURCE, text);
                return;
            }
        }

        // With no player the message is dropped; the true flag shows it on the action bar rather
        // than in chat.
        if (minecraft.f_91074_ != null) {
            minecraft.f_91074_.m_5661_(text, true);
        }
    }

    /**
     * The chunk count is passed as a yellow format argument for the entry's translated name.
     */
    private static RightClickOption action(String translationKey, int priority, GuiMap screen, int count,
                                           Consumer<Screen> onAction) {
        return new RightClickOption(translationKey, priority, screen) {
            @Override
            public void onAction(Screen gui) {
                onAction.accept(gui);
            }
        }.setNameFormatArgs(new Object[]{Component.m_237113_(String.valueOf(count)).m_130940_(ChatFormatting.YELLOW)});
    }

    /**
     * setActive(false) makes the entry unclickable, so its empty onAction is never the only thing
     * stopping it.
     */
    private static RightClickOption disabled(String translationKey, int priority, GuiMap screen) {
        return new RightClickOption(translationKey, priority, screen) {
            @Override
            public void onAction(Screen gui) {
                // Doesn't do anything
            }
        }.setActive(false);
    }

    private MapIntegration() {
    }
}
