// Stand-in for the server API: the attributes that the plug-in modifies.
package org.bukkit.attribute;

public enum Attribute {
    GENERIC_ATTACK_DAMAGE,
    GENERIC_ATTACK_SPEED
}
