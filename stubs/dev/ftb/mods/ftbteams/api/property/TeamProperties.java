// Stand-in for FTB Teams' TeamProperties (the mod is not served here).
package dev.ftb.mods.ftbteams.api.property;

import dev.ftb.mods.ftblibrary.icon.Color4I;

public class TeamProperties {
	public record Property<T>(String id) {}

	public static final Property<Color4I> COLOR = new Property<>("color");
}
