/*
 * Handles /outlast-stop: refuses when no game is running, otherwise stops the game, resets player
 * health and hunger, and broadcasts the stop.
 */
package me.welrolia.outlast.commands;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * A command to stop the game manually.
 * <p>
 * Usage: /outlast-stop
 *
 */
public class StopGame implements CommandExecutor {

    private OutlastMain plugin;

    public StopGame(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("outlast-stop").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // Arguments are not accepted; false shows usage text.
        if (args.length != 0) return false;

        // Stopping is only allowed while a game is running.
        if (!this.plugin.getGame().hasStarted()) {
            sender.sendMessage(Color.chat("&cThe game hasn't started"));
            return true;
        }

        this.plugin.getGame().stopGame();
        // Health and hunger are reset only after the game has been stopped.
        this.plugin.getGame().resetHealthHunger();
        Bukkit.getServer().broadcastMessage(Color.chat("&c[Game Stopped]"));

        return true;
    }
}
