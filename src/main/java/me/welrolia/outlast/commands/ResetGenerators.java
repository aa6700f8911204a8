/*
 * Handles /resetgenerators through the generators config, then confirms to the sender. In the
 * tests the reset sets progress and the fixed count to 0 and also writes progress 0 to
 * generators.yml.
 */
package me.welrolia.outlast.commands;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * A command to set every generator's progress and the fixed count to 0.
 * <p>
 * Usage: /resetgenerators
 *
 */
public class ResetGenerators implements CommandExecutor {

    private OutlastMain plugin;

    public ResetGenerators(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("resetgenerators").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // Any argument returns false, so Bukkit sends the usage text and nothing is reset.
        if (args.length != 0) return false;

        this.plugin.getGeneratorsConfig().resetGenerators();
        sender.sendMessage(Color.chat("&aGenerators reset!"));

        return true;
    }
}
