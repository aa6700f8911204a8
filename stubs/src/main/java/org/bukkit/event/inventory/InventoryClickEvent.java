// Stand-in for the server API: a player clicks a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.event.Event;
import org.bukkit.inventory.PlayerInventory;

public class InventoryClickEvent extends Event {
    private final PlayerInventory clickedInventory;

    public InventoryClickEvent(PlayerInventory clickedInventory) {
        this.clickedInventory = clickedInventory;
    }

    /** Null for a click outside any inventory. */
    public PlayerInventory getClickedInventory() {
        return clickedInventory;
    }
}
