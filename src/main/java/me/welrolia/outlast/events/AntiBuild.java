/*
 * Cancels every block break and block place while a game has started, for all players alike.
 * Before or after a game, both events go through unchanged.
 */
package me.welrolia.outlast.events;

import me.welrolia.outlast.OutlastMain;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class AntiBuild implements Listener {
    private OutlastMain plugin;

    public AntiBuild(OutlastMain pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onBreak(BlockBreakEvent event) {
        if(plugin.getGame().hasStarted()) event.setCancelled(true);
    }

    @EventHandler
    public void onBuild(BlockPlaceEvent event) {
        if(plugin.getGame().hasStarted()) event.setCancelled(true);
    }
}
