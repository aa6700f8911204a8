// Stand-in for the server API: the materials that the plug-in and its config.yml name.
package org.bukkit;

public enum Material {
    AIR,
    FURNACE,
    IRON_SWORD,
    JACK_O_LANTERN,
    LEATHER_CHESTPLATE,
    LEATHER_LEGGINGS,
    LEATHER_BOOTS,
    GOLD_NUGGET,
    DIAMOND,
    PAPER,
    FERMENTED_SPIDER_EYE
}
