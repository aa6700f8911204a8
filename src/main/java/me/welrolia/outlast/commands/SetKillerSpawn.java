/*
 * Handles /setkillerspawn by storing the sending player's current location as the killer spawn in
 * the Spawns config and confirming to that player.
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
 * A command to set the killer spawn location to the sender's location.
 * <p>
 * Usage: /setkillerspawn
 *
 */
public class SetKillerSpawn implements CommandExecutor {

    private OutlastMain plugin;

    public SetKillerSpawn(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("setkillerspawn").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // The sender check comes before the argument check so the console gets this message
        // instead of usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Color.chat("&cOnly a player can perform this command"));
            return true;
        }

        // Extra arguments are rejected with usage text.
        if (args.length != 0) return false;

        Player p = (Player)sender;
        // The stored location carries the player's world, coordinates and facing direction.
        Location loc = p.getLocation();
        this.plugin.getSpawnsConfig().setKillerSpawn(loc);
        p.sendMessage(Color.chat("&aKiller spawnpoint set!"));

        return true;
    }
}
