/*
 * Handles /savegenerators: the generators config writes their current progress to generators.yml,
 * so a later reload or restart starts from it, and the sender is told.
 */
package me.welrolia.outlast.commands;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * A command to write every generator's progress to generators.yml.
 * <p>
 * Usage: /savegenerators
 *
 */
public class SaveGenerators implements CommandExecutor {

    private OutlastMain plugin;

    public SaveGenerators(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("savegenerators").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // Any argument returns false, so Bukkit sends the usage text and nothing is written.
        if (args.length != 0) return false;

        this.plugin.getGeneratorsConfig().saveGenerators();
        sender.sendMessage(Color.chat("&aGenerators saved!"));

        return true;
    }
}
