/*
 * Handles /setkiller by looking up the named online player and passing it to the game as killer,
 * then announcing it to the whole server.
 */
package me.welrolia.outlast.commands;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command to manually set the killer.
 * <p>
 * Usage: /setkiller player
 *
 */
public class SetKiller implements CommandExecutor {

    private OutlastMain plugin;

    public SetKiller(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("setkiller").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // Returning false makes Bukkit show the command's usage text.
        if (args.length != 1) return false;

        Player killer = Bukkit.getPlayer(args[0]);
        if (killer == null) {
            // Nothing is changed when no player matches.
            sender.sendMessage(Color.chat("&cCannot find player: " + args[0]));
        } else {
            this.plugin.getGame().setKiller(killer);
            // The announcement uses args[0] as typed, not the matched player's name.
            Bukkit.getServer().broadcastMessage(Color.chat("&c&l" + args[0] +
                    " &cis now the killer"));
        }

        return true;
    }
}
