// Stand-in for the server API: worlds, online players, commands, the scheduler and the console's output.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server {
    private final PrintStream out;
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private final PluginManager pluginManager = new PluginManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        public String getName() {
            return "CONSOLE";
        }
    };
    private long currentTick;

    public Server(PrintStream out) {
        this.out = out;
    }

    /** Prints a line with its colour codes stripped. */
    public void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    public World createWorld(String name) {
        World world = new World(name, this);
        worlds.put(name, world);
        return world;
    }

    public World getWorld(String name) {
        if (name == null) {
            throw new IllegalArgumentException("Name cannot be null");
        }
        return worlds.get(name);
    }

    public Player join(String name, World world) {
        Player player = new Player(name, this, world.getSpawnLocation());
        players.put(name, player);
        return player;
    }

    /** Finds an online player by exact name, else by the start of the name, ignoring case. */
    public Player getPlayer(String name) {
        for (Player player : players.values()) {
            if (player.getName().equalsIgnoreCase(name)) {
                return player;
            }
        }
        // Among the players whose names start with the text, the first to join wins here, whereas
        // Bukkit picks the one whose name is closest in length to the text.
        for (Player player : players.values()) {
            if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
                return player;
            }
        }
        return null;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players.values());
    }

    public int broadcastMessage(String message) {
        // Printed once to the output and never passed to any player's sendMessage, unlike Bukkit,
        // which sends it to each permitted player.
        print("[broadcast] " + message);
        return players.size();
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public void registerCommand(PluginCommand command) {
        commands.put(command.getName(), command);
    }

    /** Runs a command line without its slash, as the sender typed it. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        String[] args = new String[words.length - 1];
        System.arraycopy(words, 1, args, 0, args.length);
        return command.execute(sender, words[0], args);
    }

    /** A delay of 0 runs on the next tick. */
    public void scheduleTimer(Runnable runnable, long delay, long period) {
        // No handle comes back, so a task here runs for as long as the Server lives, whereas
        // Bukkit's runTaskTimer returns a task that can be cancelled.
        tasks.add(new Task(runnable, currentTick + Math.max(1, delay), period));
    }

    /** Advances the scheduler tick by tick, running every task that is due. */
    public void runTicks(long ticks) {
        for (long i = 0; i < ticks; i++) {
            currentTick++;
            for (Task task : new ArrayList<>(tasks)) {
                if (task.next <= currentTick) {
                    task.next += task.period;
                    task.runnable.run();
                }
            }
        }
    }

    /**
     * Carries out damage unless the player is invulnerable or a handler cancels it; at 0 health the
     * player dies and respawns at once.
     */
    public void damage(EntityDamageEvent event) {
        Player player = (Player) event.getEntity();
        if (player.isInvulnerable() || pluginManager.callEvent(event).isCancelled()) {
            print("* " + player.getName() + " took no damage");
            return;
        }
        player.setLastDamageCause(event);
        // The raw amount comes off as it is here, with no lowering for armour or effects as on
        // Bukkit.
        player.setHealth(Math.max(0, player.getHealth() - event.getDamage()));
        print("* " + player.getName() + " took " + event.getDamage() + " damage, health " + player.getHealth());
        if (player.getHealth() > 0) {
            return;
        }
        PlayerDeathEvent death = pluginManager.callEvent(new PlayerDeathEvent(player, player.getName() + " died"));
        if (death.getDeathMessage() != null) {
            broadcastMessage(death.getDeathMessage());
        }
        // The player respawns at once here, whereas on Bukkit a dead player stays on the death
        // screen until choosing to respawn.
        World world = player.getLocation().getWorld();
        PlayerRespawnEvent respawn = pluginManager.callEvent(new PlayerRespawnEvent(player, world.getSpawnLocation()));
        player.setLocation(respawn.getRespawnLocation());
        player.setHealth(20);
        player.setFoodLevel(20);
        print("* " + player.getName() + " died and respawned at " + player.getLocation());
    }

    private static final class Task {
        private final Runnable runnable;
        private final long period;
        private long next;

        private Task(Runnable runnable, long next, long period) {
            this.runnable = runnable;
            this.next = next;
            this.period = period;
        }
    }
}
