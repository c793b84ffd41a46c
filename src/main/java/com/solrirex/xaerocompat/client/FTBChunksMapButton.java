package com.solrirex.xaerocompat.client;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import xaero.lib.client.gui.widget.Tooltip;
import xaero.map.gui.GuiMap;
import xaero.map.gui.TooltipButton;

/**
 * The FTB logo button that appears on the world map screen.
 * <p>
 * One button cycles through every display mode in turn.
 * <p>
 * The button looks for a spot not covered by other widgets every time it is created.
 */
@OnlyIn(Dist.CLIENT)
public final class FTBChunksMapButton extends TooltipButton {

    private static final int SIZE = 20;
    private static final ResourceLocation TEXTURE = new ResourceLocation("ftbcxaerocompat", "textures/gui/ftb.png");

    private FTBChunksMapButton(int x, int y) {
        super(x, y, SIZE, SIZE, Component.m_237119_(),
                button -> DisplayMode.cycle(),
                () -> new Tooltip(DisplayMode.current().tooltipText()));
    }

    public static FTBChunksMapButton createFor(GuiMap screen) {
        int[] spot = findFreePosition(screen);
        return new FTBChunksMapButton(spot[0], spot[1]);
    }

    /**
     * Squares offered in order of preference: first a row 80 pixels above the bottom edge,
     * then the two leftmost columns upwards from the bottom, then the next two columns.
     */
    private static int[] findFreePosition(GuiMap screen) {
        // A negative value means the screen is shorter than 80 pixels; that row is skipped.
        int bottom = screen.f_96544_ - 80;
        if (bottom >= 0) {
            for (int x : new int[] {0, SIZE, SIZE * 2, SIZE * 3}) {
                if (isFree(screen, x, bottom)) {
                    return new int[] {x, bottom};
                }
            }
        }

        // That row is full. Search the two leftmost columns from the bottom up.
        for (int row = 0; row < 10; row++) {
            // Row 0 sits flush with the bottom edge; with a height of 240, row 3 is at y = 240 -
            // 20 - 60 = 160.
            int y = screen.f_96544_ - SIZE - row * SIZE;
            if (y < 0) {
                break;
            }

            for (int x : new int[] {0, SIZE}) {
                if (isFree(screen, x, y)) {
                    return new int[] {x, y};
                }
            }
        }

        // The outer columns search only 6 rows against 10 for the inner ones, keeping the button
        // near the corner.
        for (int row = 0; row < 6; row++) {
            int y = screen.f_96544_ - SIZE - row * SIZE;
            if (y < 0) {
                break;
            }

            for (int x : new int[] {SIZE * 2, SIZE * 3}) {
                if (isFree(screen, x, y)) {
                    return new int[] {x, y};
                }
            }
        }

        // Nothing free; use the bottom-left corner.
        return new int[] {0, Math.max(0, screen.f_96544_ - SIZE)};
    }

    private static boolean isFree(GuiMap screen, int x, int y) {
        for (GuiEventListener child : screen.m_6702_()) {
            // Only visible widgets block a spot; hidden ones and non-widget children are ignored.
            if (child instanceof AbstractWidget widget && widget.f_93624_) {
                int right = widget.m_252754_() + widget.m_5711_();
                int bottom = widget.m_252907_() + widget.m_93694_();

                // Edges are exclusive, so a button that only touches a widget's edge counts as
                // free.
                boolean overlaps = x < right
                        && x + SIZE > widget.m_252754_()
                        && y < bottom
                        && y + SIZE > widget.m_252907_();

                if (overlaps) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        int x = m_252754_();
        int y = m_252907_();
        boolean hovered = m_274382_();
        if (hovered) {
            // Only the logo is lifted by one pixel on hover; the indicator below uses the
            // unshifted position.
            y--;
        }

        // Scale the 32x32 logo into the 20x20 button, keeping the aspect ratio.
        graphics.blitInscribed(TEXTURE, x, y, SIZE, SIZE, 32, 32);

        // The colour of the indicator shows which mode is currently enabled.
        int indicatorX = m_252754_() + 15;
        // The 5x5 box covers the button's bottom-right corner, pixels 15 to 19 on each axis.
        int indicatorY = m_252907_() + 15;
        // A dark frame one pixel wide around a 3x3 fill in the mode's colour.
        graphics.m_280509_(indicatorX, indicatorY, indicatorX + 5, indicatorY + 5, 0xDD000000);
        graphics.m_280509_(indicatorX + 1, indicatorY + 1, indicatorX + 4, indicatorY + 4,
                DisplayMode.current().indicatorColor());
    }
}
