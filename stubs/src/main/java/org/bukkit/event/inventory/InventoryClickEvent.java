// Stand-in for the server API: a player clicks a slot of an inventory.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.PlayerInventory;

public class InventoryClickEvent extends Event {
    private final Player whoClicked;
    private final PlayerInventory clickedInventory;
    private final int slot;

    public InventoryClickEvent(Player whoClicked, PlayerInventory clickedInventory, int slot) {
        this.whoClicked = whoClicked;
        this.clickedInventory = clickedInventory;
        this.slot = slot;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    /** Null for a click outside any inventory. */
    public PlayerInventory getClickedInventory() {
        return clickedInventory;
    }

    public int getSlot() {
        return slot;
    }
}
