/*
 * Builds the four survivor power items, each with its own material, coloured display name and
 * lore. A fresh ItemStack is returned on every call, with the given amount as its stack size. Game
 * hands out stacks sized by the configured number of uses, and Survivor recognises the held item
 * by comparing it with one-item copies through isSimilar. Material, name and lore must therefore
 * stay identical between the items handed out and the templates.
 */
package me.welrolia.outlast.game;

import java.util.ArrayList;
import java.util.List;

import me.welrolia.util.chat.Color;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SurvivorItems {
    
    /**
     * Distance in blocks, compared inclusively in Survivor.applyBlind and shown in the Blind lore,
     * so one change updates both.
     */
    public static final int BLIND_RADIUS = 10;
    
    public static ItemStack getItemHeal(int amount) {
        
        // The amount only sets the stack size, and isSimilar ignores it when Survivor compares
        // items.
        ItemStack item = new ItemStack(Material.GOLD_NUGGET, amount);
        ItemMeta meta = item.getItemMeta();
        
        List<String> lore = new ArrayList<String>();
        lore.add(Color.chat("&eRegenerate health for 6 seconds"));
        
        meta.setDisplayName(Color.chat("&c&lHeal"));
        meta.setLore(lore);
        
        item.setItemMeta(meta);
        
        return item;
        
    }
    
    public static ItemStack getItemSpeed(int amount) {
        
        ItemStack item = new ItemStack(Material.DIAMOND, amount);
        ItemMeta meta = item.getItemMeta();
        
        List<String> lore = new ArrayList<String>();
        lore.add(Color.chat("&eWalk 2x faster than the killer for 6 seconds"));
        
        meta.setDisplayName(Color.chat("&b&lSpeed"));
        meta.setLore(lore);
        
        item.setItemMeta(meta);
        
        return item;
        
    }
    
    public static ItemStack getItemInvisible(int amount) {
        
        ItemStack item = new ItemStack(Material.PAPER, amount);
        ItemMeta meta = item.getItemMeta();
        
        List<String> lore = new ArrayList<String>();
        lore.add(Color.chat("&eBecome invisible for 6 seconds"));
        
        meta.setDisplayName(Color.chat("&f&lVanish"));
        meta.setLore(lore);
        
        item.setItemMeta(meta);
        
        return item;
        
    }
    
    public static ItemStack getItemBlind(int amount) {
        
        ItemStack item = new ItemStack(Material.FERMENTED_SPIDER_EYE, amount);
        ItemMeta meta = item.getItemMeta();
        
        List<String> lore = new ArrayList<String>();
        lore.add(Color.chat("&eBlind the killer for 6 seconds"));
        lore.add(Color.chat("&eGain 1.5x temporary speed boost"));
        // Built from BLIND_RADIUS, so the tooltip always matches the range that Survivor checks.
        lore.add(Color.chat("&c&oThe killer must be within " + BLIND_RADIUS + " blocks to take effect"));
        
        meta.setDisplayName(Color.chat("&7&lBlind"));
        meta.setLore(lore);
        
        item.setItemMeta(meta);
        
        return item;
        
    }
    
}
