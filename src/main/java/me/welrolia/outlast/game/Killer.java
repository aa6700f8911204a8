/*
 * Wraps the player chosen as killer together with a released flag, which Timer sets when the
 * hiding countdown reaches zero and Game clears on stop. applyPowers gives a Jack o'Lantern
 * helmet, leather armour, the weapon in slot 0, a very long Speed effect and invulnerability.
 * removePowers only switches invulnerability off. getLocation and slowDown use the player without
 * a null check, so they need a killer to be set.
 */
package me.welrolia.outlast.game;

import me.welrolia.util.chat.Color;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Killer {
    
    private Player player = null;
    
    private boolean released = false;
    
    public Killer() {
        
    }
    
    public Player getPlayer() {
        return player;
    }
    
    public Location getLocation() {
        return player.getLocation();
    }
    
    public boolean isReleased() {
        return released;
    }
    
    public Killer setPlayer(Player player) {
        this.player = player;
        return this;
    }
    
    public void setRelease(boolean value) {
        released = value;
    }
    
    public ItemStack getKillerWeapon() {
        
        ItemStack ironSword = new ItemStack(Material.IRON_SWORD);
        ItemMeta meta = ironSword.getItemMeta();
        
        meta.setDisplayName(Color.chat("&4Murder Weapon"));
        
        // ADD_NUMBER adds to the player's base attack speed of 4.0, so -3.5 leaves 0.5, meaning a
        // fully charged swing every two seconds.
        AttributeModifier attackSpeed = new AttributeModifier("slow_attack", -3.5, AttributeModifier.Operation.ADD_NUMBER);
        meta.addAttributeModifier(Attribute.GENERIC_ATTACK_SPEED, attackSpeed);
        
        AttributeModifier attackDmg = new AttributeModifier("low_damage", 6.0, AttributeModifier.Operation.ADD_NUMBER);
        meta.addAttributeModifier(Attribute.GENERIC_ATTACK_DAMAGE, attackDmg);
        
        // Keeps the modified attack values out of the item tooltip.
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        meta.setUnbreakable(true);
        
        ironSword.setItemMeta(meta);
        
        // Knockback 3 is above the vanilla maximum of 2, which addEnchantment would reject with
        // IllegalArgumentException.
        ironSword.addUnsafeEnchantment(Enchantment.KNOCKBACK, 3);
        
        return ironSword;
        
    }
    
    public void applyPowers() {
        
        if(player == null) {
            return;
        }
        
        PotionEffect speed = new PotionEffect(PotionEffectType.SPEED, 1999980, 0, false, false);
        
        ItemStack pumpkin = new ItemStack(Material.JACK_O_LANTERN);
        player.getEquipment().setHelmet(pumpkin);
        
        ItemStack chest = new ItemStack(Material.LEATHER_CHESTPLATE);
        player.getEquipment().setChestplate(chest);
        
        ItemStack leg = new ItemStack(Material.LEATHER_LEGGINGS);
        player.getEquipment().setLeggings(leg);
        
        ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
        player.getEquipment().setBoots(boots);
        
        player.getInventory().setItem(0, getKillerWeapon());
        
        player.addPotionEffect(speed);
        
        // The killer takes no damage until removePowers switches this back off.
        player.setInvulnerable(true);
        
    }
    
    public void removePowers() {
        
        if(player == null) {
            return;
        }
        
        player.setInvulnerable(false);
        
    }
    
    public void slowDown() {
        
        // 80 ticks is four seconds; amplifier 3 is Slowness IV.
        PotionEffect slow = new PotionEffect(PotionEffectType.SLOW, 80, 3, false, false);
        player.addPotionEffect(slow);
        
    }
    
}
