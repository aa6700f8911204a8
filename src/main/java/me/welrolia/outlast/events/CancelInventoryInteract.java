/*
 * While a game has started, stops players from clicking in their own inventory and from dropping
 * items. Clicks in other inventories, such as an opened container, still go through.
 */
package me.welrolia.outlast.events;

import me.welrolia.outlast.OutlastMain;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;

public class CancelInventoryInteract implements Listener {
    private OutlastMain plugin;

    public CancelInventoryInteract(OutlastMain pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        if(!plugin.getGame().hasStarted()) return;
        // getClickedInventory is null for clicks outside any inventory window, and the caught
        // NullPointerException lets such clicks pass.
        try {
            if(event.getClickedInventory().getType() == InventoryType.PLAYER) event.setCancelled(true);
        } catch(NullPointerException e) {}
    }

    @EventHandler
    public void onDrop(PlayerDropItemEvent event) {
        if(!plugin.getGame().hasStarted()) return;
        event.setCancelled(true);
    }
}
