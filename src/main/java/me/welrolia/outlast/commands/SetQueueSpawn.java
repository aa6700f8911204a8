/*
 * Handles /setqueuespawn by saving the sending player's current location as the queue spawn in the
 * Spawns config, then confirming to that player.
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
 * A command to set the queue spawn location.
 * <p>
 * Usage: /setqueuespawn
 *
 */
public class SetQueueSpawn implements CommandExecutor {

    private OutlastMain plugin;

    public SetQueueSpawn(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("setqueuespawn").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // The sender check runs first, because a console sender has no location to store.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Color.chat("&cOnly a player can perform this command"));
            return true;
        }

        // Returning false on extra arguments shows the usage text.
        if (args.length != 0) return false;

        Player p = (Player)sender;
        Location loc = p.getLocation();
        // The whole player location, including world and facing, is passed on.
        this.plugin.getSpawnsConfig().setQueueSpawn(loc);
        p.sendMessage(Color.chat("&aQueue spawnpoint set!"));

        return true;
    }
}
