// Stand-in for the server API: a player's 36 slots, armour and held hotbar slot.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory {
    /**
     * getItem and setItem reach only slots 0 to 35, where Bukkit also takes 36 to 40 for armour
     * and off hand.
     */
    private final ItemStack[] contents = new ItemStack[36];
    private final ItemStack[] armor = new ItemStack[4];
    private int heldItemSlot;

    public InventoryType getType() {
        return InventoryType.PLAYER;
    }

    public ItemStack getItem(int index) {
        return contents[index];
    }

    public void setItem(int index, ItemStack item) {
        contents[index] = item;
    }

    /** Boots, leggings, chestplate, helmet. */
    public ItemStack[] getArmorContents() {
        // Returns the live array, so writes change the armour; Bukkit returns a copy.
        return armor;
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        this.heldItemSlot = slot;
    }

    /** Empties every slot and the armour. */
    public void clear() {
        Arrays.fill(contents, null);
        Arrays.fill(armor, null);
    }

    /** Takes away as many items similar to each given one as its amount, from the first slots on. */
    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            int left = item.getAmount();
            for (int i = 0; i < contents.length && left > 0; i++) {
                if (item.isSimilar(contents[i])) {
                    int taken = Math.min(left, contents[i].getAmount());
                    left -= taken;
                    contents[i].setAmount(contents[i].getAmount() - taken);
                    if (contents[i].getAmount() == 0) {
                        contents[i] = null;
                    }
                }
            }
        }
    }
}
