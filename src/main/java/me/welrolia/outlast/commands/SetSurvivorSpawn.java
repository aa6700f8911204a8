/*
 * Handles /setsurvivorspawn by taking the sending player's current position and saving it as the
 * survivor spawn through the Spawns config, then confirming privately.
 */
package me.welrolia.outlast.commands;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command to set the survivor spawn location to the sender's location.
 * <p>
 * Usage: /setsurvivorspawn
 *
 */
public class SetSurvivorSpawn implements CommandExecutor {

    private OutlastMain plugin;

    public SetSurvivorSpawn(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("setsurvivorspawn").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // A non-player sender has no location, so it gets a message and true, which suppresses
        // usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Color.chat("&cOnly a player can perform this command"));
            return true;
        }

        // Extra arguments return false so Bukkit prints usage.
        if (args.length != 0) return false;

        Player p = (Player)sender;
        Location loc = p.getLocation();
        // Stores world, coordinates and facing of the player.
        this.plugin.getSpawnsConfig().setSurvivorSpawn(loc);
        p.sendMessage(Color.chat("&aSurvivor spawnpoint set!"));

        return true;
    }
}
