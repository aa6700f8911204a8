// Stand-in for the server API: a scoreboard's teams by name.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Team> teams = new HashMap<>();

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        Team team = new Team(name, this);
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team getEntryTeam(String entry) {
        for (Team team : teams.values()) {
            if (team.hasEntry(entry)) {
                return team;
            }
        }
        return null;
    }

    void removeTeam(Team team) {
        teams.remove(team.getName());
    }
}
