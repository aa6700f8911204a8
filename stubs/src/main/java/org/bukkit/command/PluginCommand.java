// Stand-in for the server API: a command from plugin.yml, carried out by the executor the plug-in set.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Sends the sender the usage line when the executor returns false. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Bukkit runs the owning plug-in when no executor was set.
        if (executor == null) {
            sender.sendMessage("Unknown command: " + label);
            return false;
        }
        boolean success = executor.onCommand(sender, this, label, args);
        if (!success && getUsage() != null) {
            sender.sendMessage(getUsage().replace("<command>", label));
        }
        return success;
    }
}
