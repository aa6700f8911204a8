/*
 * During a game, when a player other than the killer interacts while holding an item,
 * applyPowerUps runs on that player's Survivor entry.
 */
package me.welrolia.outlast.events;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.outlast.game.Survivor;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;

public class SurvivorPowerUps implements Listener {

    private OutlastMain plugin;

    public SurvivorPowerUps(OutlastMain pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onItemUse(PlayerInteractEvent event) {
        if(!plugin.getGame().hasStarted()) return;
        Player killer = plugin.getGame().getKiller().getPlayer();
        if(killer != null && event.getPlayer().equals(killer)) return;
        if(!event.hasItem()) return;
        // Null and air items are skipped as well, so an empty hand never triggers power-ups.
        if(event.getItem() == null || event.getItem().getType() == Material.AIR) return;
        for(Survivor s : plugin.getGame().getSurvivors()) {
            if(event.getPlayer().equals(s.getPlayer())) {
                s.applyPowerUps();
                // Stops at the first matching survivor, so power-ups are applied once per
                // interaction.
                break;
            }
        }
    }
}
