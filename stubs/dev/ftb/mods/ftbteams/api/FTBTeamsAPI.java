// Stand-in for FTB Teams' API (the mod is not served here): the teams known to the client.
package dev.ftb.mods.ftbteams.api;

import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class FTBTeamsAPI {
	private static final FTBTeamsAPI API = new FTBTeamsAPI();
	private final ClientManager clientManager = new ClientManager();

	public static FTBTeamsAPI api() {
		return API;
	}

	public ClientManager getClientManager() {
		return clientManager;
	}

	public static class ClientManager {
		private final Map<UUID, Team> teams = new ConcurrentHashMap<>();

		public Optional<Team> getTeamByID(UUID id) {
			return Optional.ofNullable(teams.get(id));
		}

		/** The server tells the client of a team. */
		public void addTeam(Team team) {
			teams.put(team.getId(), team);
		}
	}
}
