/*
 * Lets players work on generators during a game by clicking blocks of the configured generator
 * type. The clicked block is matched against each Generator's location. A right-click shows the
 * generator's name. A left-click either adds progress, with a chance of explosion, or, once
 * progress has reached max-progress, marks the generator fixed. Each fix raises the game's fixed
 * count, and reaching max-generators ends the game as a survivor win.
 */
package me.welrolia.outlast.events;

import me.welrolia.outlast.Generator;
import me.welrolia.outlast.OutlastMain;
import me.welrolia.outlast.Random;
import me.welrolia.util.chat.Color;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class GeneratorFix implements Listener {
    private OutlastMain plugin;

    public GeneratorFix(OutlastMain pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onHit(PlayerInteractEvent event) {
        if(!plugin.getGame().hasStarted()) return;
        Player killer = plugin.getGame().getKiller().getPlayer();
        // The killer's clicks are ignored entirely, so only other players can repair or inspect
        // generators.
        if(killer != null && event.getPlayer().equals(killer)) return;
        if(!event.hasBlock()) return;
        if(event.getAction() != Action.LEFT_CLICK_BLOCK && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        if(!(event.getClickedBlock().getType() == plugin.getGeneratorsConfig().getType())) return;

        World w = event.getClickedBlock().getWorld();
        int x = event.getClickedBlock().getX();
        int y = event.getClickedBlock().getY();
        int z = event.getClickedBlock().getZ();
        // Location.equals compares world, x, y, z, yaw and pitch. A generator therefore matches
        // only if its location has the same world, whole-number coordinates and zero yaw and
        // pitch.
        Location blockLoc = new Location(w, x, y, z);
        for (Generator g : this.plugin.getGenerators()) {
            Location genLoc = g.getLocation();
            if(blockLoc.equals(genLoc)) {
                if(event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                    String name = Color.chat("&eGenerator: " + g.getName());
                    event.getPlayer().sendMessage(name);
                    return;
                }
                if (g.isFixed()) {
                    event.getPlayer().sendMessage("This generator is already fixed");
                } else {
                    // Progress is compared before it is raised. With max-progress 10, a click at 9
                    // runs progress(1) and prints the new value, while a click at 10 takes the
                    // else branch and fixes the generator.
                    if (g.getProgress() < plugin.getGeneratorsConfig().getMaxProgress()) {
                        g.progress(1);
                        event.getPlayer().sendMessage("Progress: " + g.getProgress() + "/" + this.plugin.getGeneratorsConfig().getMaxProgress());

                        // After an explosion, every player in the block's world within the
                        // generator's radius is exposed, the clicker included, and handling stops.
                        if (Random.chance(this.plugin.getGeneratorsConfig().getExplodeChance())) {

                            g.explode();
                            for (Player p : w.getPlayers()) {
                                if (g.playerWithinRadius(p)) {
                                    g.exposePlayer(p);
                                }
                            }
                            return;
                        }
                    } else {
                        g.setFixed(true);
                        event.getPlayer().sendMessage(Color.chat("&eGenerator fixed"));
                        plugin.getGame().addFixedGenerator();
                        // Uses equality, so the game ends on the fix that brings the count to
                        // exactly max-generators.
                        if(plugin.getGame().getFixedGenerators() == plugin.getGeneratorsConfig().getMaxGenerators()) {
                            plugin.getGame().stopGame();
                            plugin.getGame().teleportAllToQueue();
                            plugin.getGame().setCanGoToQueue(false);
                            plugin.getGame().resetHealthHunger();
                            Bukkit.getServer().broadcastMessage(Color.chat("&6&lSurvivors won the game!"));
                        }
                    }
                }
                // Only the first generator at this block is handled
                return;
            }
        }
    }
}
