// Stand-in for Xaero's World Map processor (the mod is not served here).
package xaero.map;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

import xaero.map.highlight.HighlighterRegistry;
import xaero.map.world.MapWorld;

public class MapProcessor {
	private final HighlighterRegistry highlighterRegistry;
	private final MapWorld mapWorld;
	private final MessageBox messageBox = new MessageBox();

	public MapProcessor(HighlighterRegistry highlighterRegistry) {
		this.highlighterRegistry = highlighterRegistry;
		this.mapWorld = new MapWorld(highlighterRegistry);
	}

	public HighlighterRegistry getHighlighterRegistry() {
		return highlighterRegistry;
	}

	public MapWorld getMapWorld() {
		return mapWorld;
	}

	public MessageBox getMessageBox() {
		return messageBox;
	}

	/** The messages shown on the world map screen. */
	public static class MessageBox {
		public final List<Component> messages = new ArrayList<>();

		public void addMessageWithSource(Component source, Component text) {
			messages.add(Component.m_237119_().m_7220_(source).m_130946_(": ").m_7220_(text));
		}
	}
}
