// Stand-in for FTB Teams' Team (the mod is not served here).
package dev.ftb.mods.ftbteams.api;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftbteams.api.property.TeamProperties;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Team {
	private final UUID id;
	private final String shortName;
	private final Map<TeamProperties.Property<?>, Object> properties = new HashMap<>();

	public Team(UUID id, String shortName, Color4I color) {
		this.id = id;
		this.shortName = shortName;
		properties.put(TeamProperties.COLOR, color);
	}

	public UUID getId() {
		return id;
	}

	public String getShortName() {
		return shortName;
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(TeamProperties.Property<T> property) {
		return (T) properties.get(property);
	}
}
