/*
 * Handles /reloadgenerators: the generators config reloads its generators and the sender gets a
 * confirmation. In the tests, a progress value edited in generators.yml shows on the generator
 * after this command.
 */
package me.welrolia.outlast.commands;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * A command to rebuild the generators from generators.yml.
 * <p>
 * Usage: /reloadgenerators
 *
 */
public class ReloadGenerators implements CommandExecutor {

    private OutlastMain plugin;

    public ReloadGenerators(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("reloadgenerators").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // Any argument returns false, so Bukkit sends the usage text and nothing reloads.
        if (args.length != 0) return false;

        this.plugin.getGeneratorsConfig().reloadGenerators();
        sender.sendMessage(Color.chat("&aGenerators reloaded!"));

        return true;
    }
}
