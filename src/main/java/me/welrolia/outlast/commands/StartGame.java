/*
 * Handles /outlast-start: refuses when the game is already running, otherwise asks Game to start
 * and broadcasts the start only when that call reports success.
 */
package me.welrolia.outlast.commands;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * A command to start the game manually.
 * <p>
 * Usage: /outlast-start
 *
 */
public class StartGame implements CommandExecutor {

    private OutlastMain plugin;

    public StartGame(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("outlast-start").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // Any arguments return false, which shows usage text.
        if (args.length != 0) return false;

        // Guards against starting a running game twice.
        if (this.plugin.getGame().hasStarted()) {
            sender.sendMessage(Color.chat("&cThe game has already started"));
            return true;
        }

        // startGame reports success as a boolean; on false this command sends no message of its
        // own.
        if (this.plugin.getGame().startGame()) {
            Bukkit.getServer().broadcastMessage(Color.chat("&a[Game Starting]"));
        }

        return true;
    }
}
