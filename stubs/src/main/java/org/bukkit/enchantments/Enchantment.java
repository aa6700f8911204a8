// Stand-in for the server API: the enchantments that the plug-in adds.
package org.bukkit.enchantments;

public enum Enchantment {
    KNOCKBACK
}
