// Stand-in for Minecraft's MutableComponent (the game is not rebuilt here): literal or translated text.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
	private final String literal;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.f_131099_;

	MutableComponent(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public MutableComponent m_130948_(Style style) {
		this.style = style;
		return this;
	}

	public MutableComponent m_130940_(ChatFormatting format) {
		return m_130948_(style.apply(format));
	}

	public MutableComponent m_130944_(ChatFormatting... formats) {
		for (ChatFormatting format : formats) {
			m_130940_(format);
		}
		return this;
	}

	public MutableComponent m_7220_(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130946_(String text) {
		return m_7220_(Component.m_237113_(text));
	}

	@Override
	public String getString() {
		StringBuilder text = new StringBuilder(literal != null ? literal : Language.translate(key, args));
		siblings.forEach(sibling -> text.append(sibling.getString()));
		return text.toString();
	}

	@Override
	public Style getStyle() {
		return style;
	}

	@Override
	public List<Component> getSiblings() {
		return siblings;
	}

	@Override
	public MutableComponent m_6881_() {
		MutableComponent copy = new MutableComponent(literal, key, args).m_130948_(style);
		copy.siblings.addAll(siblings);
		return copy;
	}
}
