/*
 * During a started game, a hit by the killer on a player calls the killer's slowDown; hits by
 * others, or on non-players, change nothing. In the tests one hit gives slowness at amplifier 3
 * for 80 ticks.
 */
package me.welrolia.outlast.events;

import me.welrolia.outlast.OutlastMain;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

/**
 * During a game, the killer is slowed each time he hits a player.
 */
public class SlowDownKiller implements Listener {
    private OutlastMain plugin;

    public SlowDownKiller(OutlastMain pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onHit(EntityDamageByEntityEvent event) {
        if(!plugin.getGame().hasStarted()) return;
        Player killer = plugin.getGame().getKiller().getPlayer();
        if(killer == null || !event.getDamager().equals(killer)) return;
        if(!(event.getEntity() instanceof Player)) return;
        plugin.getGame().getKiller().slowDown();
    }
}
