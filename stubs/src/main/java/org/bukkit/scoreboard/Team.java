// Stand-in for the server API: a team of players on a scoreboard.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {
    private final String name;
    private final Scoreboard board;
    private final Set<String> entries = new HashSet<>();
    private NameTagVisibility nameTagVisibility = NameTagVisibility.ALWAYS;
    private boolean canSeeFriendlyInvisibles = true;

    Team(String name, Scoreboard board) {
        this.name = name;
        this.board = board;
    }

    public String getName() {
        return name;
    }

    public void addPlayer(Player player) {
        entries.add(player.getName());
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    public NameTagVisibility getNameTagVisibility() {
        return nameTagVisibility;
    }

    public void setNameTagVisibility(NameTagVisibility visibility) {
        this.nameTagVisibility = visibility;
    }

    public boolean canSeeFriendlyInvisibles() {
        return canSeeFriendlyInvisibles;
    }

    public void setCanSeeFriendlyInvisibles(boolean enabled) {
        this.canSeeFriendlyInvisibles = enabled;
    }

    /**
     * Only takes the team off its board; unlike Bukkit, later calls on it still work instead of
     * throwing IllegalStateException.
     */
    public void unregister() {
        board.removeTeam(this);
    }
}
