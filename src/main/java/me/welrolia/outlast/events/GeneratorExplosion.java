package me.welrolia.outlast.events;

import me.welrolia.outlast.OutlastMain;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * During a game, a generator's explosion does the configured explode-damage to each player it
 * hits.
 */
public class GeneratorExplosion implements Listener {
    private OutlastMain plugin;

    public GeneratorExplosion(OutlastMain pl) {
        this.plugin = pl;
    }

    @EventHandler
    public void onExplosionDamage(EntityDamageEvent event) {
        // Outside a game, explosion damage keeps its normal amount.
        if(!plugin.getGame().hasStarted()) return;
        if(!(event.getEntity() instanceof Player)) return;
        // Generator.explode makes an explosion with no source entity, which players take as block
        // explosion damage.
        if(event.getCause() != EntityDamageEvent.DamageCause.BLOCK_EXPLOSION) return;
        // Any block explosion hitting a player gets this amount, at any distance, not only a
        // generator's. With explode-damage 3, a player at 20 health drops to 17.
        event.setDamage(plugin.getGeneratorsConfig().getExplodeDamage());
    }
}
