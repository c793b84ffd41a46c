// Stand-in for Forge's ForgeConfigSpec (Forge is not rebuilt here): values kept in a TOML file
// through NightConfig.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private final Map<List<String>, String> comments;
	private CommentedFileConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
		this.values = values;
		this.comments = comments;
	}

	public boolean isLoaded() {
		return config != null;
	}

	/** Takes the loaded file, puts the default in place of a missing or invalid value, and saves it. */
	public void setConfig(CommentedFileConfig config) {
		for (ConfigValue<?> value : values) {
			if (!value.isValid(config.get(value.path))) {
				config.set(value.path, value.defaultValue);
			}
		}
		comments.forEach(config::setComment);
		config.save();
		this.config = config;
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final Map<List<String>, String> comments = new LinkedHashMap<>();
		private final List<String> path = new ArrayList<>();
		private String comment;

		public Builder comment(String... lines) {
			comment = String.join("\n", lines);
			return this;
		}

		public Builder push(String name) {
			path.add(name);
			comments.put(List.copyOf(path), comment);
			comment = null;
			return this;
		}

		public Builder pop() {
			path.remove(path.size() - 1);
			return this;
		}

		public BooleanValue define(String name, boolean defaultValue) {
			return add(name, new BooleanValue(defaultValue));
		}

		public IntValue defineInRange(String name, int defaultValue, int min, int max) {
			return add(name, new IntValue(defaultValue, min, max));
		}

		private <V extends ConfigValue<?>> V add(String name, V value) {
			path.add(name);
			value.path = List.copyOf(path);
			path.remove(path.size() - 1);
			comments.put(value.path, comment);
			comment = null;
			values.add(value);
			return value;
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec(values, comments);
			values.forEach(value -> value.spec = spec);
			return spec;
		}
	}

	public static class ConfigValue<T> {
		private final T defaultValue;
		List<String> path;
		ForgeConfigSpec spec;

		ConfigValue(T defaultValue) {
			this.defaultValue = defaultValue;
		}

		boolean isValid(Object value) {
			return value != null && value.getClass() == defaultValue.getClass();
		}

		private CommentedFileConfig config() {
			if (spec.config == null) {
				throw new IllegalStateException("Cannot use config value " + path + " before the config is loaded");
			}
			return spec.config;
		}

		/**
		 * This stub reads the value from the file on every call, unlike Forge, which caches it
		 * until the config is reloaded or the value is set.
		 */
		public T get() {
			return config().get(path);
		}

		public void set(T value) {
			config().set(path, value);
		}

		public void save() {
			config().save();
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(boolean defaultValue) {
			super(defaultValue);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		private final int min;
		private final int max;

		IntValue(int defaultValue, int min, int max) {
			super(defaultValue);
			this.min = min;
			this.max = max;
		}

		@Override
		boolean isValid(Object value) {
			return super.isValid(value) && (Integer) value >= min && (Integer) value <= max;
		}
	}
}
