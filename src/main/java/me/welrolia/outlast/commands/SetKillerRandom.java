/*
 * Handles /setkillerrandom by handing every online player to the game, which picks one as killer
 * and returns it; the returned player's name is then broadcast.
 */
package me.welrolia.outlast.commands;

import java.util.Collection;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command to set the a random player as a killer manually.
 * <p>
 * Usage: /setkillerrandom
 *
 */
public class SetKillerRandom implements CommandExecutor {

    private OutlastMain plugin;

    public SetKillerRandom(OutlastMain plugin) {
        this.plugin = plugin;
        this.plugin.getCommand("setkillerrandom").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // Any argument is rejected, and returning false shows the usage text.
        if (args.length != 0) return false;

        Collection<? extends Player> onlinePlayers = Bukkit.getOnlinePlayers();
        // The choice is made inside Game; this command only supplies the candidates and announces
        // the result.
        Player killer = this.plugin.getGame().setRandomKiller(onlinePlayers);
        Bukkit.getServer().broadcastMessage(Color.chat("&c&l" +
            killer.getName() + " &cis now the killer"));

        return true;
    }
}
