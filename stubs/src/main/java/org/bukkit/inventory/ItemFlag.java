// Stand-in for the server API: what an item's tooltip hides.
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ATTRIBUTES
}
