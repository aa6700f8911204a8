/*
 * Handles /reloadspawns: the spawns config rereads spawns.yml, so spawnpoints edited in the file
 * apply without a restart, and the sender is told.
 */
package me.welrolia.outlast.commands;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * A command to read spawns.yml again.
 * <p>
 * Usage: /reloadspawns
 *
 */
public class ReloadSpawns implements CommandExecutor {

    private OutlastMain plugin;

    public ReloadSpawns(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("reloadspawns").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // Any argument returns false, so Bukkit sends the usage text and nothing is reread.
        if (args.length != 0) return false;

        this.plugin.getSpawnsConfig().reloadConfig();
        sender.sendMessage(Color.chat("&aSpawnpoints reloaded!"));

        return true;
    }
}
