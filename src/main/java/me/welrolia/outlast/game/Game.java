/*
 * Holds the state of one round: the survivor and generator lists, the single reused Killer, the
 * fixed-generator and kill counters, and the started and queue flags. startGame stops at the first
 * missing generator list or spawn point. Otherwise it resets every online player, turns every
 * online player except the chosen killer into a Survivor, teleports both roles and equips them. It
 * then hides name tags and schedules the Timer once. stopGame undoes this, leaving survivors null
 * until the next start. The killer must be chosen through setKiller or setRandomKiller before
 * startGame, or every online player becomes a survivor.
 */
package me.welrolia.outlast.game;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.welrolia.outlast.Generator;
import me.welrolia.outlast.OutlastMain;
import me.welrolia.outlast.Random;
import me.welrolia.util.chat.Color;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;

public class Game {
    
    /**
     * Used to reach the spawn and generator configs, the name tags, the timer and the number of
     * power-up uses each survivor gets.
     */
    private OutlastMain plugin;
    
    /**
     * Replaced by a fresh list on each startGame and set to null by stopGame, so callers of
     * getSurvivors must expect null between rounds.
     */
    private List<Survivor> survivors;
    private List<Generator> generators;
    
    private boolean gameStarted;
    
    /**
     * A single Killer object lives for the whole Game; rounds only swap the player inside it.
     */
    private Killer killer;
    
    private int generatorsFixed;
    
    /**
     * Read and written only by the deprecated command-based name tag methods.
     */
    private boolean namesHidden;
    
    private int killCount;
    
    /**
     * Set to true by a successful startGame and otherwise changed only through setCanGoToQueue.
     */
    private boolean toQueue;
    
    public Game(OutlastMain plugin) {
        
        this.plugin = plugin;
        
        survivors = new ArrayList<Survivor>();
        generators = new ArrayList<Generator>();
        
        gameStarted = false;
        
        killer = new Killer();
        
        generatorsFixed = 0;
        
        namesHidden = false;
        
        toQueue = false;
        
        killCount = 0;
        
    }

    public List<Survivor> getSurvivors() {
        return survivors;
    }
    
    public List<Generator> getGenerators() {
        return generators;
    }
    
    public Killer getKiller() {
        return killer;
    }
    
    public int getFixedGenerators() {
        return generatorsFixed;
    }
    
    public int getKillCount() {
        return killCount;
    }
    
    public boolean canGoToQueue() {
        return toQueue;
    }
    
    public boolean hasStarted() {
        return gameStarted;
    }
    
    public void setSurvivors(List<Survivor> survivors) {
        this.survivors = survivors;
    }
    
    public void setGenerators(List<Generator> generators) {
        this.generators = generators;
    }
    
    /**
     * Returns the same shared Killer, not a new one; passing null clears the killer, which is how
     * stopGame ends a round.
     */
    public Killer setKiller(Player player) {
        return killer.setPlayer(player);
    }
    
    public void addFixedGenerator() {
        generatorsFixed++;
    }
    
    public void addKill() {
        killCount++;
    }
    
    public void resetFixedGenerators() {
        generatorsFixed = 0;
    }
    
    public void resetKillCount() {
        killCount = 0;
    }
    
    public void setCanGoToQueue(boolean value) {
        toQueue = value;
    }
    
    public void setGameStart(boolean value) {
        gameStarted = value;
    }
    
    /**
     * Returns false after broadcasting the first failed check, before any player is touched;
     * returns true once the round is running.
     */
    public boolean startGame() {
        
        if((generators.size() == 0) || generators == null) {
            Bukkit.broadcastMessage(Color.chat("&cThere are no generators"));
            return false;
        }
        if(plugin.getSpawnsConfig().getKillerSpawn() == null) {
            Bukkit.broadcastMessage(Color.chat("&cKiller spawnpoint has not been set"));
            return false;
        }
        if(plugin.getSpawnsConfig().getSurvivorSpawn() == null) {
            Bukkit.broadcastMessage(Color.chat("&cSurvivor spawnpoint has not been set"));
            return false;
        }
        if(plugin.getSpawnsConfig().getQueueSpawn() == null) {
            Bukkit.broadcastMessage(Color.chat("&cQueue spawnpoint has not been set"));
            return false;
        }
        
        // These resets hit the killer as well, and they run before applyPowers, so the killer's
        // armour, weapon and speed are not wiped by them.
        removeAllEffects();
        setSurvivalForAll();
        clearAllInventory();
        resetHealthHunger();
        
        // Relies on the killer already being set, because sortPlayers leaves that player out of
        // the survivor list.
        sortPlayers(Bukkit.getOnlinePlayers());
        
        if(killer.getPlayer() != null) {
            
            Location killerSpawn = plugin.getSpawnsConfig().getKillerSpawn();
            getKiller().getPlayer().teleport(killerSpawn);
            getKiller().applyPowers();
            
        }
        
        Location survivorSpawn = plugin.getSpawnsConfig().getSurvivorSpawn();
        for(Survivor p : getSurvivors()) {
            p.getPlayer().teleport(survivorSpawn);
        }
        
        givePowerItemsToSurvivors();
        
        plugin.getNameTags().hideNames();
        // Bukkit refuses to schedule the same BukkitRunnable twice, so later rounds reuse the task
        // that is already running. Its period of 20 ticks is one second at the normal tick rate.
        if(!plugin.getTimer().isScheduled()) {
            plugin.getTimer().runTaskTimer(plugin, 0, 20L); //run every second
            plugin.getTimer().setScheduled(true);
        }
        
        setGameStart(true);
        toQueue = true;
        
        return true;
        
    }
    
    public void stopGame() {
        
        setGameStart(false);
        plugin.getGeneratorsConfig().resetGenerators();
        removeAllEffects();
        clearAllInventory();
        
        // Must run before setKiller(null), since removePowers needs the player to turn off
        // invulnerability.
        killer.removePowers();
        killer.setRelease(false);
        
        setSurvivors(null);
        setKiller(null);
        
        // Only the countdown value is restored; the task stays scheduled and idles because
        // gameStarted was set to false above.
        plugin.getTimer().resetTimer();
        
        resetKillCount();
        
        plugin.getNameTags().showNames();
        
    }
    
    // deprecated
    @Deprecated
    public void hideNameTags() {
        
        String createTeam = "team add NoNameTags \"NoNameTags\"";
        String addPlayers = "team join NoNameTags @a";
        String hideNames = "team modify NoNameTags nametagVisibility hideForOwnTeam";
        
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), createTeam);
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), addPlayers);
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), hideNames);
        
        namesHidden = true;
        
    }
    
    // deprecated
    @Deprecated
    public void showNameTags() {
    
        // Skips the team commands when no team was created, so the remove command never targets a
        // missing team.
        if(!namesHidden) {
            return;
        }
        
        String showNames = "team modify NoNameTags nametagVisibility always";
        String removeTeam = "team remove NoNameTags";
        
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), showNames);
        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), removeTeam);
        
        namesHidden = false;
        
    }
    
    public void teleportAllToQueue() {
        
        for(Player p : Bukkit.getOnlinePlayers()) {
            
            p.teleport(plugin.getSpawnsConfig().getQueueSpawn());
            
        }
        
    }
    
    /**
     * Twenty is full food and full health for a player with default maximum health.
     */
    public void resetHealthHunger() {
        
        for(Player p : Bukkit.getOnlinePlayers()) {
            
            p.setFoodLevel(20);
            p.setSaturation(20);
            p.setHealth(20);
            
        }
        
    }
    
    public void resetHunger() {
        
        for(Player p : Bukkit.getOnlinePlayers()) {
            
            p.setFoodLevel(20);
            p.setSaturation(20);
            
        }
        
    }
    
    /**
     * Copies the collection into a list for indexed access; an empty collection makes list.get
     * throw IndexOutOfBoundsException.
     */
    public Player setRandomKiller(Collection<? extends Player> players) {
        
        final List<Player> list = new ArrayList<Player>();
        
        for(Player p : players) {
            list.add(p);
        }
        
        int index = Random.getIntZero(list.size());
        
        Player p = list.get(index);
        
        setKiller(p);
        return killer.getPlayer();
        
    }
    
    private void setSurvivalForAll() {
        
        for(Player p : Bukkit.getOnlinePlayers()) {
            p.setGameMode(GameMode.SURVIVAL);
        }
        
    }
    
    private void removeAllEffects() {
        
        for(Player p : Bukkit.getOnlinePlayers()) {
            
            // The effects are removed by type, which clears each one whatever its level or
            // remaining time.
            if(p.getActivePotionEffects() != null) {
                
                for(PotionEffect potion : p.getActivePotionEffects()) {
                    
                    p.removePotionEffect(potion.getType());
                    
                }
                
            }
            
        }
        
    }
    
    private void clearAllInventory() {
        
        for(Player p : Bukkit.getOnlinePlayers()) {
            
            p.getInventory().clear();
            
        }
        
    }
    
    private void givePowerItemsToSurvivors() {
        
        // Each survivor gets four stacks of this size in hotbar slots 5 to 8; for example, a value
        // of 3 gives three uses each of Heal, Speed, Vanish and Blind.
        int amount = plugin.getSurvivorPowerAttempts();
        
        for(Survivor p : getSurvivors()) {
            p.getPlayer().getInventory().setItem(5, SurvivorItems.getItemHeal(amount));
            p.getPlayer().getInventory().setItem(6, SurvivorItems.getItemSpeed(amount));
            p.getPlayer().getInventory().setItem(7, SurvivorItems.getItemInvisible(amount));
            p.getPlayer().getInventory().setItem(8, SurvivorItems.getItemBlind(amount));
        }
        
    }
    
    /**
     * Builds a new Survivor list from the given players minus the current killer and installs it
     * with setSurvivors.
     */
    private void sortPlayers(Collection<? extends Player> players) {
        
        final List<Player> list = new ArrayList<Player>();
        final List<Survivor> availableSurvivors = new ArrayList<Survivor>();
        
        for(Player player : players) {
            list.add(player);
        }
        
        if(killer.getPlayer() != null) {
            
            for(Player player : list) {
                
                if(player.equals(killer.getPlayer())) {
                    // The break is required, because continuing a for-each loop after removing
                    // from the list would throw ConcurrentModificationException.
                    list.remove(player);
                    break;
                }
                
            }
            
        }
        
        for(Player player : list) {
            availableSurvivors.add(new Survivor(player, plugin));
        }
        
        setSurvivors(availableSurvivors);
        
    }
    
}
