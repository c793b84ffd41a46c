// Stand-in for Minecraft's Language (the game is not rebuilt here): en_us.json files of namespaces.
package net.minecraft.locale;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;

public final class Language {
	private static final Map<String, String> STRINGS = new ConcurrentHashMap<>();
	private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([s%])");

	private Language() {}

	/** Loads assets/NAMESPACE/lang/en_us.json from the class path, if there is one. */
	@SuppressWarnings("unchecked")
	public static void load(String namespace) throws IOException {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
			if (in != null) {
				STRINGS.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
			}
		}
	}

	/** The key's text with %s and %n$s filled from the arguments; an unknown key shows itself. */
	public static String translate(String key, Object[] args) {
		Matcher matcher = FORMAT.matcher(STRINGS.getOrDefault(key, key));
		StringBuilder text = new StringBuilder();
		int next = 0;
		while (matcher.find()) {
			String value = "%";
			if (matcher.group(2).equals("s")) {
				int index = matcher.group(1) == null ? next++ : Integer.parseInt(matcher.group(1)) - 1;
				// A missing argument becomes empty here; the game then shows the text unformatted.
				Object arg = index < args.length ? args[index] : "";
				value = arg instanceof Component component ? component.getString() : String.valueOf(arg);
			}
			matcher.appendReplacement(text, Matcher.quoteReplacement(value));
		}
		return matcher.appendTail(text).toString();
	}
}
