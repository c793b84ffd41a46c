// Stand-in for Forge's ModConfig (Forge is not rebuilt here): a mod's config file.
package net.minecraftforge.fml.config;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	public enum Type {
		COMMON, CLIENT, SERVER
	}

	/** Every config that mods registered, in order. */
	public static final List<ModConfig> REGISTERED = new ArrayList<>();

	private final Type type;
	private final ForgeConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
		this.type = type;
		this.spec = spec;
		this.fileName = modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml";
	}

	public Type getType() {
		return type;
	}

	/** Loads the file from the config folder, writing the defaults for what it lacks; returns its path. */
	public Path load(Path configDir) throws IOException {
		Path file = Files.createDirectories(configDir).resolve(fileName);
		CommentedFileConfig config = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
		config.load();
		spec.setConfig(config);
		return file;
	}
}
