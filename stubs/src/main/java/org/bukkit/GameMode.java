// Stand-in for the server API: the game modes that the plug-in uses.
package org.bukkit;

public enum GameMode {
    /**
     * Bukkit also has CREATIVE, ADVENTURE and SPECTATOR.
     */
    SURVIVAL
}
