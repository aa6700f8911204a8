/*
 * Turns player deaths during a game into kills and announces them. Once the kill count equals the
 * number of survivors, it ends the game as a killer win. Every death while the game has started
 * counts, whoever dies. Respawns go to the queue spawn while the game allows going to the queue.
 */
package me.welrolia.outlast.events;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.chat.Color;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

public class SurvivorDeath implements Listener {
    private OutlastMain plugin;

    public SurvivorDeath(OutlastMain pl) { plugin = pl; }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if(!plugin.getGame().hasStarted()) return;

        Player survivor = event.getEntity();
        // Null suppresses the default death message, which the broadcasts below replace.
        event.setDeathMessage(null);
        plugin.getGame().addKill();

        // ENTITY_ATTACK is direct damage from an entity. Any other last cause, or none at all,
        // gives the second message.
        if(survivor.getLastDamageCause() != null && survivor.getLastDamageCause().getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
            Bukkit.getServer().broadcastMessage(Color.chat("&c" + survivor.getName() + " has been murdered"));
        } else {
            Bukkit.getServer().broadcastMessage(Color.chat("&c" + survivor.getName() + " died of unknown causes"));
        }

        // With 4 survivors and this as the first kill, 4 - 1 announces 3 remaining.
        int remaining = plugin.getGame().getSurvivors().size() - plugin.getGame().getKillCount();
        Bukkit.getServer().broadcastMessage(Color.chat("&e" + remaining + " survivors remaining"));
        if(plugin.getGame().getKillCount() == plugin.getGame().getSurvivors().size()) {
            // The killer, if there is one, is sent to the queue spawn directly; survivors return
            // there through the respawn handler while it is enabled.
            Player killer = plugin.getGame().getKiller().getPlayer();
            if(killer != null) killer.teleport(plugin.getSpawnsConfig().getQueueSpawn());
            plugin.getGame().stopGame();
            plugin.getGame().resetHunger();
            Bukkit.getServer().broadcastMessage(Color.chat("&c&lThe killer won the game!"));
        }
    }

    @EventHandler
    public void onRespawn(PlayerRespawnEvent event) {
        if(!plugin.getGame().canGoToQueue()) return;
        event.setRespawnLocation(plugin.getSpawnsConfig().getQueueSpawn());
        // Respawns keep going to the queue until the survivor list is null, at which point the
        // flag is turned off.
        if(plugin.getGame().getSurvivors() == null) plugin.getGame().setCanGoToQueue(false);
    }

}
