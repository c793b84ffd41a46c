// Stand-in for Minecraft's text Component (the game is not rebuilt here).
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
	static MutableComponent m_237113_(String text) {
		return new MutableComponent(text, null, new Object[0]);
	}

	static MutableComponent m_237115_(String key) {
		return new MutableComponent(null, key, new Object[0]);
	}

	static MutableComponent m_237110_(String key, Object... args) {
		return new MutableComponent(null, key, args);
	}

	static MutableComponent m_237119_() {
		return m_237113_("");
	}

	/** The whole text, translated, with its siblings. */
	String getString();

	Style getStyle();

	List<Component> getSiblings();

	MutableComponent m_6881_();
}
