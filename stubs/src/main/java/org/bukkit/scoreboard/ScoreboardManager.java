// Stand-in for the server API: holds the main scoreboard.
package org.bukkit.scoreboard;

public class ScoreboardManager {
    private final Scoreboard mainScoreboard = new Scoreboard();

    public Scoreboard getMainScoreboard() {
        return mainScoreboard;
    }
}
