/*
 * Wraps one player for a round and applies the survivor power items. applyPowerUps tries all four
 * powers in turn. Each power checks the main-hand item against a one-item template from
 * SurvivorItems, applies its effects, and takes one item away. A held item matches at most one
 * template, so at most one power fires per call.
 */
package me.welrolia.outlast.game;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Survivor {
    
    private OutlastMain plugin;
    
    private Player player;
    
    public Survivor(Player player, OutlastMain plugin) {
        this.player = player;
        this.plugin = plugin;
    }
    
    public Player getPlayer() {
        return player;
    }
    
    public ItemStack getItemInMainHand() {
        return player.getEquipment().getItemInMainHand();
    }
    
    public Location getLocation() {
        return player.getLocation();
    }
    
    public void applyPowerUps() {
        applyHeal();
        applySpeed();
        applyInvisible();
        applyBlind();
    }
    
    public void applyHeal() {
        
        // isSimilar ignores stack size, so a held stack of any size matches this one-item
        // template.
        if(!getItemInMainHand().isSimilar(SurvivorItems.getItemHeal(1))) {
            return;
        }
        
        // 120 ticks is six seconds; amplifier 3 is Regeneration IV.
        PotionEffect regen = new PotionEffect(PotionEffectType.REGENERATION, 120, 3, false, false); // 6 seconds
        player.addPotionEffect(regen);
        
        // Removes a single matching item from the inventory, which uses up one of the stack's
        // charges.
        player.getInventory().removeItem(SurvivorItems.getItemHeal(1));
        
    }
    
    public void applySpeed() {
        
        if(!getItemInMainHand().isSimilar(SurvivorItems.getItemSpeed(1))) {
            return;
        }
        
        // Amplifier 2 is Speed III, against the killer's Speed I.
        PotionEffect speed = new PotionEffect(PotionEffectType.SPEED, 120, 2, false, false); // 6 seconds
        player.addPotionEffect(speed);
        
        player.getInventory().removeItem(SurvivorItems.getItemSpeed(1));
        
    }
    
    public void applyInvisible() {
        
        if(!getItemInMainHand().isSimilar(SurvivorItems.getItemInvisible(1))) {
            return;
        }
        
        PotionEffect inv = new PotionEffect(PotionEffectType.INVISIBILITY, 120, 1, false, false); // 6 seconds
        player.addPotionEffect(inv);
        
        player.getInventory().removeItem(SurvivorItems.getItemInvisible(1));
        
    }
    
    public void applyBlind() {
        
        if(!getItemInMainHand().isSimilar(SurvivorItems.getItemBlind(1))) {
            return;
        }
        
        // Checked before the distance, because the killer's location is read through its player.
        if(plugin.getGame().getKiller().getPlayer() == null) {
            
            player.sendMessage(Color.chat("&cYou can't use that yet: There is no killer"));
            return;
            
        }
        
        // The comparison is inclusive, so a killer exactly 10 blocks away still counts.
        // Location.distance throws IllegalArgumentException when the two locations are in
        // different worlds.
        boolean withinRadius = getLocation().distance(plugin.getGame().getKiller().getLocation()) <= SurvivorItems.BLIND_RADIUS;
        
        if(withinRadius) {
            
            // On success the survivor gets Speed II and the killer gets Slowness IV and Blindness
            // II, all for 120 ticks.
            PotionEffect speed = new PotionEffect(PotionEffectType.SPEED, 120, 1, false, false); // 6 seconds
            player.addPotionEffect(speed);
            
            PotionEffect slow = new PotionEffect(PotionEffectType.SLOW, 120, 3, false, false);
            plugin.getGame().getKiller().getPlayer().addPotionEffect(slow);
            
            PotionEffect blind = new PotionEffect(PotionEffectType.BLINDNESS, 120, 1, false, false);
            plugin.getGame().getKiller().getPlayer().addPotionEffect(blind);
            
            player.sendMessage(Color.chat("&dThe killer has been blinded"));
            
            // The item is used up only on success; an out-of-range attempt keeps it.
            player.getInventory().removeItem(SurvivorItems.getItemBlind(1));
            
        } else {
            
            player.sendMessage(Color.chat("&cThe killer isn't nearby"));
            
        }
        
    }
    
}
