/*
 * Handles /reloadconfig: the plugin rereads config.yml and the sender gets a confirmation. With
 * any argument, onCommand returns false, so Bukkit answers with the usage text.
 */
package me.welrolia.outlast.commands;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * A command to read config.yml again.
 * <p>
 * Usage: /reloadconfig
 *
 */
public class ReloadConfig implements CommandExecutor {

    private OutlastMain plugin;

    /**
     * Building this object is enough to route the command here, since the constructor registers
     * it.
     */
    public ReloadConfig(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("reloadconfig").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        if (args.length != 0) return false;

        this.plugin.reloadConfig();
        sender.sendMessage(Color.chat("&aConfig reloaded!"));

        return true;
    }
}
