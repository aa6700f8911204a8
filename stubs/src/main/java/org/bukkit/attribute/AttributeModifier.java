// Stand-in for the server API: a named change to an attribute's value.
package org.bukkit.attribute;

public record AttributeModifier(String name, double amount, Operation operation) {

    public enum Operation {
        ADD_NUMBER
    }
}
