// Stand-in for the server API: who sees a team's name tags.
package org.bukkit.scoreboard;

public enum NameTagVisibility {
    ALWAYS,
    HIDE_FOR_OWN_TEAM
}
