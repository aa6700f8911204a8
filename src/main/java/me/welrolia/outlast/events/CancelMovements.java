/*
 * While a game has started, keeps every moving player's food level at 6, freezes the killer until
 * released, and blocks teleports that the plugin did not cause.
 */
package me.welrolia.outlast.events;

import me.welrolia.outlast.OutlastMain;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;

public class CancelMovements implements Listener {
    private OutlastMain plugin;

    public CancelMovements(OutlastMain pl) { plugin = pl; }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        if(!plugin.getGame().hasStarted()) return;
        Player player = event.getPlayer();
        Player killer = plugin.getGame().getKiller().getPlayer();
        // Placed before the null check so food is held at 6 even when no killer player is set.
        if(player.getFoodLevel() != 6) player.setFoodLevel(6);
        if(killer == null) return;
        if(player.equals(killer) && !plugin.getGame().getKiller().isReleased()) event.setCancelled(true);
    }

    @EventHandler
    public void onTeleport(PlayerTeleportEvent event) {
        if(!plugin.getGame().hasStarted()) return;
        // Player.teleport defaults to cause PLUGIN, so the game's own teleports still work.
        if(event.getCause() != PlayerTeleportEvent.TeleportCause.PLUGIN) event.setCancelled(true);
    }
}
