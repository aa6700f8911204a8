// Stand-in for a server: one world, the plug-in loaded from the class path, and typed lines on standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Team;

public class Console {
    private final Server server;
    private final World world;
    private final JavaPlugin plugin;

    /** Starts a server in the folder, with the world "world", and enables the plug-in. */
    public Console(File serverFolder, PrintStream out) throws ReflectiveOperationException {
        server = new Server(out);
        Bukkit.setServer(server);
        world = server.createWorld("world");
        plugin = JavaPluginLoader.loadPlugin(server, new File(serverFolder, "plugins"));
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Console console = new Console(new File(args.length > 0 ? args[0] : "server"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null && console.run(line)) {
            // each line is carried out by run
        }
        console.stop();
    }

    public JavaPlugin getPlugin() {
        return plugin;
    }

    public void stop() {
        plugin.onDisable();
        server.print("* plug-in disabled");
    }

    /** Carries out one typed line; false at stop. An error is printed and the server goes on. */
    public boolean run(String line) {
        String[] words = line.trim().split("\\s+");
        String rest = line.trim().substring(words[0].length()).trim();
        try {
            if (words[0].equals("stop")) {
                return false;
            } else if (words[0].equals("wait")) {
                server.runTicks(Long.parseLong(words[1]) * 20);
            } else if (words[0].equals("join")) {
                server.join(words[1], world);
                server.print("* " + words[1] + " joined");
            } else if (words[0].equals("console")) {
                server.dispatchCommand(server.getConsoleSender(), rest.substring(1));
            } else if (!words[0].isEmpty()) {
                act(player(words[0]), words, rest);
            }
        } catch (RuntimeException e) {
            server.print("* error: " + e + (e.getCause() == null ? "" : ", caused by " + e.getCause()));
        }
        return true;
    }

    private void act(Player player, String[] words, String rest) {
        int slot = player.getInventory().getHeldItemSlot();
        ItemStack held = player.getInventory().getItem(slot);
        switch (words[1]) {
            case "move":
                Location to = location(player, words);
                if (!cancelled("move", new PlayerMoveEvent(player))) {
                    player.setLocation(to);
                }
                break;
            case "tp":
                boolean moved = player.teleport(location(player, words), PlayerTeleportEvent.TeleportCause.COMMAND);
                server.print("* teleport " + (moved ? "done" : "cancelled"));
                break;
            case "place":
                if (!cancelled("place", new BlockPlaceEvent())) {
                    block(words).setType(Material.valueOf(words[5]));
                }
                break;
            case "break":
                if (!cancelled("break", new BlockBreakEvent())) {
                    block(words).setType(Material.AIR);
                }
                break;
            case "left":
            case "right":
                Action action = words[1].equals("left") ? Action.LEFT_CLICK_BLOCK : Action.RIGHT_CLICK_BLOCK;
                server.getPluginManager().callEvent(new PlayerInteractEvent(player, action, held, block(words)));
                break;
            case "use":
                server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, held, null));
                break;
            case "slot":
                player.getInventory().setHeldItemSlot(Integer.parseInt(words[2]));
                break;
            case "click":
                cancelled("click", new InventoryClickEvent(player.getInventory()));
                break;
            case "drop":
                if (held != null && !cancelled("drop", new PlayerDropItemEvent(player))) {
                    player.getInventory().setItem(slot, null);
                }
                break;
            case "attack":
                // Damage is 1 plus the amount of every attack-damage modifier on the held item,
                // whatever its operation, where the game applies each by its operation; modifiers
                // 3 and 2 deal 6.
                double damage = 1;
                for (AttributeModifier modifier : held == null ? Arrays.<AttributeModifier>asList()
                        : held.getItemMeta().getAttributeModifiers(Attribute.GENERIC_ATTACK_DAMAGE)) {
                    damage += modifier.amount();
                }
                server.damage(new EntityDamageByEntityEvent(player, player(words[2]), EntityDamageEvent.DamageCause.ENTITY_ATTACK, damage));
                break;
            case "info":
                info(player);
                break;
            default:
                if (!words[1].startsWith("/")) {
                    throw new IllegalArgumentException("unknown line");
                }
                server.dispatchCommand(player, rest.substring(1));
        }
    }

    private void info(Player player) {
        String name = "* " + player.getName();
        server.print(name + " at " + player.getLocation() + ", health " + player.getHealth() + ", food " + player.getFoodLevel()
                + ", " + player.getGameMode() + ", invulnerable " + player.isInvulnerable()
                + ", held slot " + player.getInventory().getHeldItemSlot());
        for (PotionEffect effect : player.getActivePotionEffects()) {
            server.print(name + " effect " + effect.getType() + " " + effect.getDuration() + " ticks, amplifier " + effect.getAmplifier());
        }
        for (int i = 0; i < 36; i++) {
            item(name + " slot " + i, player.getInventory().getItem(i));
        }
        for (int i = 0; i < 4; i++) {
            item(name + " armour " + i, player.getInventory().getArmorContents()[i]);
        }
        Team team = server.getScoreboardManager().getMainScoreboard().getEntryTeam(player.getName());
        if (team != null) {
            server.print(name + " team " + team.getName() + ", name tags " + team.getNameTagVisibility());
        }
    }

    private void item(String where, ItemStack item) {
        if (item != null) {
            server.print(where + ": " + item.getType() + " x" + item.getAmount() + " " + item.getItemMeta().getDisplayName());
        }
    }

    /** Hands on the event and prints whether a handler cancelled it. */
    private boolean cancelled(String what, Event event) {
        boolean cancelled = server.getPluginManager().callEvent(event).isCancelled();
        server.print("* " + what + (cancelled ? " cancelled" : " done"));
        return cancelled;
    }

    private Player player(String name) {
        Player player = server.getPlayer(name);
        if (player == null || !player.getName().equals(name)) {
            throw new IllegalArgumentException("no player " + name);
        }
        return player;
    }

    private Block block(String[] words) {
        return world.getBlockAt(Integer.parseInt(words[2]), Integer.parseInt(words[3]), Integer.parseInt(words[4]));
    }

    private Location location(Player player, String[] words) {
        Location at = player.getLocation();
        boolean facing = words.length > 6;
        return new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                facing ? Float.parseFloat(words[5]) : at.getYaw(), facing ? Float.parseFloat(words[6]) : at.getPitch());
    }
}
