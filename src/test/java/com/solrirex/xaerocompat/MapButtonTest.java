/*
 * Checks the FTB Chunks button on the world map: where it sits beside Xaero's buttons, its tooltip
 * of the three display modes and what it draws. It also checks how each click cycles the mode,
 * saves it to the config and reports it in the map's messages.
 */
package com.solrirex.xaerocompat;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solrirex.xaerocompat.client.DisplayMode;
import com.solrirex.xaerocompat.client.FTBChunksMapButton;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

import xaero.map.gui.GuiMap;
import xaero.map.gui.TooltipButton;

class MapButtonTest extends ClientTestBase {

	/**
	 * Finds the button among the map's children; orElseThrow fails the test if the map has none.
	 */
	private static FTBChunksMapButton button(GuiMap map) {
		return map.m_6702_().stream().filter(FTBChunksMapButton.class::isInstance).map(FTBChunksMapButton.class::cast)
				.findFirst().orElseThrow();
	}

	@Test
	void theMapButtonShowsAndCyclesTheDisplayMode() throws Exception {
		GuiMap map = openMap();
		FTBChunksMapButton button = button(map);
		assertEquals(List.of(0, 160), List.of(button.m_252754_(), button.m_252907_()));

		Component tooltip = button.getXaeroTooltip().getText();
		assertEquals("Hidden \n Claims \n Claims + force-loaded", tooltip.getString());
		assertTrue(tooltip.getSiblings().get(2).getStyle().bold());
		assertTrue(!tooltip.getSiblings().get(0).getStyle().bold());

		GuiGraphics graphics = new GuiGraphics();
		button.render(graphics, 0, 0, 0);
		assertEquals(1, graphics.textures.size());
		// The second fill spans 16, 176 to 19, 179, an offset of 16 from the button's corner at 0,
		// 160, and is drawn in 0xFF55FF55.
		assertArrayEquals(new int[] {16, 176, 19, 179, 0xFF55FF55}, graphics.fills.get(1));

		// Point 5, 165 lies inside the button. The first click moves from the default mode 1 to
		// mode 2, which is written to the config file at once; the next two clicks wrap through
		// hidden back to claims.
		assertTrue(button.mouseClicked(5, 165));
		assertTrue(Files.readString(gameDir.resolve("config/ftbcxaerocompat-client.toml")).contains("displayMode = 2"));
		assertEquals(List.of("FTB Chunks: FTB Chunks display: Claims + force-loaded"), mapMessages());
		button.mouseClicked(5, 165);
		assertEquals(DisplayMode.HIDDEN, DisplayMode.current());
		button.mouseClicked(5, 165);
		assertEquals(DisplayMode.CLAIMS, DisplayMode.current());
	}

	@Test
	void anUnknownModeNumberCountsAsClaims() {
		// 7 is not one of the modes 0 to 2, so it reads as claims, and cycling from it stores 2,
		// as cycling from claims does.
		CompatConfig.DISPLAY_MODE.set(7);
		assertEquals(DisplayMode.CLAIMS, DisplayMode.current());
		DisplayMode.cycle();
		assertEquals(2, CompatConfig.DISPLAY_MODE.get());
	}

	@Test
	void theButtonMovesToTheLeftColumnsWhenTheRowAboveIsTaken() {
		GuiMap map = openMap();
		// Xaero's own buttons fill the row 80 pixels above the bottom; a hidden one blocks nothing.
		for (int x = 0; x < 80; x += 20) {
			map.addButton(new TooltipButton(x, 160, 20, 20, Component.m_237119_(), b -> {}, () -> null));
		}
		TooltipButton hidden = map.addButton(new TooltipButton(0, 220, 20, 20, Component.m_237119_(), b -> {}, () -> null));
		hidden.f_93624_ = false;
		// With the y 160 row full and the only other button hidden, the button takes x 0 at y 220.
		// Once that button is visible, it moves one 20-pixel column right.
		FTBChunksMapButton button = FTBChunksMapButton.createFor(map);
		assertEquals(List.of(0, 220), List.of(button.m_252754_(), button.m_252907_()));

		hidden.f_93624_ = true;
		button = FTBChunksMapButton.createFor(map);
		assertEquals(List.of(20, 220), List.of(button.m_252754_(), button.m_252907_()));
	}
}
