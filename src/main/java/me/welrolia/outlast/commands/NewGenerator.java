package me.welrolia.outlast.commands;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * A command to create a generator at the block the sender stands in.
 * <p>
 * Usage: /newgenerator name
 *
 */
public class NewGenerator implements CommandExecutor {

    private OutlastMain plugin;

    public NewGenerator(OutlastMain plugin) {
        this.plugin = plugin;
        // getCommand gives null when plugin.yml declares no such command, so construction then
        // fails with a NullPointerException.
        this.plugin.getCommand("newgenerator").setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd,
            String label, String[] args) {

        // The generator is placed at the sender's own block, which a console sender does not have.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Color.chat("&cOnly a player can perform this command"));
            return true;
        }

        // Exactly one argument, the name; any other count returns false, which makes Bukkit show
        // the command's usage message.
        if (args.length != 1) return false;

        Player p = (Player)sender;
        Location loc = p.getLocation();
        this.plugin.getGeneratorsConfig().createNewGenerator(loc, args[0]);
        p.sendMessage(Color.chat("&aGenerator " + args[0] + " created!"));

        return true;
    }
}
