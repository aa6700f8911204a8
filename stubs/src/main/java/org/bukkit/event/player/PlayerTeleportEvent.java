// Stand-in for the server API: a player is teleported, for a cause. Its handlers are not those of a move.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerTeleportEvent extends PlayerEvent {
    private final TeleportCause cause;

    public PlayerTeleportEvent(Player player, TeleportCause cause) {
        super(player);
        this.cause = cause;
    }

    public TeleportCause getCause() {
        return cause;
    }

    public enum TeleportCause {
        COMMAND,
        PLUGIN
    }
}
