// Stand-in for the server API: a world of blocks by position, with its players and explosions.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;

public class World {
    private final String name;
    private final Server server;
    private final Map<List<Integer>, Material> blocks = new HashMap<>();

    public World(String name, Server server) {
        this.name = name;
        this.server = server;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        // Always the same point here, whereas Bukkit returns the world's own spawn point, which
        // can be moved.
        return new Location(this, 0, 64, 0);
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material getType(int x, int y, int z) {
        return blocks.getOrDefault(List.of(x, y, z), Material.AIR);
    }

    public void setType(int x, int y, int z, Material type) {
        blocks.put(List.of(x, y, z), type);
    }

    public List<Player> getPlayers() {
        List<Player> players = new ArrayList<>();
        for (Player player : server.getOnlinePlayers()) {
            if (player.getLocation().getWorld() == this) {
                players.add(player);
            }
        }
        return players;
    }

    /**
     * Damages each player within twice the power in blocks, less further away; this stand-in never
     * sets fire or breaks blocks.
     */
    public boolean createExplosion(double x, double y, double z, float power, boolean setFire, boolean breakBlocks) {
        Location center = new Location(this, x, y, z);
        server.print("* explosion at " + center);
        for (Player player : getPlayers()) {
            double distance = center.distance(player.getLocation());
            if (distance <= 2 * power) {
                server.damage(new EntityDamageEvent(player, EntityDamageEvent.DamageCause.BLOCK_EXPLOSION, 2 * power - distance));
            }
        }
        // True even where no player was in reach, whereas Bukkit returns false when the explosion
        // is cancelled.
        return true;
    }
}
