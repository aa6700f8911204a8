// Stand-in for the server API: an online player, with health, hunger, effects and inventory.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Player implements Entity, CommandSender {
    private final String name;
    private final Server server;
    private final PlayerInventory inventory = new PlayerInventory();
    private final EntityEquipment equipment = new EntityEquipment(inventory);
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
    private Location location;
    private double health = 20;
    private int foodLevel = 20;
    private float saturation;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean invulnerable;
    private EntityDamageEvent lastDamageCause;

    public Player(String name, Server server, Location location) {
        this.name = name;
        this.server = server;
        this.location = location;
    }

    public String getName() {
        return name;
    }

    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    public Location getLocation() {
        return location;
    }

    /** Moves the player without an event, as the server does on a move or a respawn. */
    public void setLocation(Location location) {
        this.location = location;
    }

    public boolean teleport(Location to) {
        return teleport(to, PlayerTeleportEvent.TeleportCause.PLUGIN);
    }

    /** Moves the player unless a handler cancels the PlayerTeleportEvent. */
    public boolean teleport(Location to, PlayerTeleportEvent.TeleportCause cause) {
        PlayerTeleportEvent event = new PlayerTeleportEvent(this, cause);
        if (server.getPluginManager().callEvent(event).isCancelled()) {
            return false;
        }
        // Handlers here cannot see or change the destination, whereas Bukkit's event carries from
        // and to, and the player goes to the event's to.
        location = to;
        return true;
    }

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        // This stub has no range check and no death at 0, whereas Bukkit throws
        // IllegalArgumentException for health below 0 or above the maximum.
        this.health = health;
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        // This stub fires no PlayerGameModeChangeEvent, unlike Bukkit.
        this.gameMode = gameMode;
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    /** A copy, so a caller may remove effects while going through it. */
    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<>(effects.values());
    }

    /** Replaces an effect of the same type. */
    public boolean addPotionEffect(PotionEffect effect) {
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public EntityEquipment getEquipment() {
        return equipment;
    }

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        this.lastDamageCause = event;
    }
}
