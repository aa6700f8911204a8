// Stand-in for the server API: the armour and main hand of a player's inventory.
package org.bukkit.inventory;

import org.bukkit.Material;

public class EntityEquipment {
    private final PlayerInventory inventory;

    public EntityEquipment(PlayerInventory inventory) {
        this.inventory = inventory;
    }

    public void setBoots(ItemStack item) {
        inventory.getArmorContents()[0] = item;
    }

    public void setLeggings(ItemStack item) {
        inventory.getArmorContents()[1] = item;
    }

    public void setChestplate(ItemStack item) {
        inventory.getArmorContents()[2] = item;
    }

    public void setHelmet(ItemStack item) {
        inventory.getArmorContents()[3] = item;
    }

    /** The held hotbar slot's item, or air where it is empty. */
    public ItemStack getItemInMainHand() {
        ItemStack item = inventory.getItem(inventory.getHeldItemSlot());
        return item == null ? new ItemStack(Material.AIR) : item;
    }
}
