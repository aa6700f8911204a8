// Stand-in for the server API: the potion effects that the plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
    BLINDNESS,
    GLOWING,
    INVISIBILITY,
    REGENERATION,
    SLOW,
    SPEED
}
