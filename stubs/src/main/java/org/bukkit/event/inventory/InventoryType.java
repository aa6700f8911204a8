// Stand-in for the server API: the kinds of inventory that the plug-in tells apart.
package org.bukkit.event.inventory;

public enum InventoryType {
    PLAYER
}
