/*
 * Stores three spawn points, killer, survivor and queue, in spawns.yml and turns them back into
 * Bukkit locations. Each is a section with a world name plus exact x, y, z, yaw and pitch. Unlike
 * generator records, the positions keep their fractions and their facing. The three getters and
 * three setters repeat the same steps with only the section name changed. Every setter saves and
 * then reloads the file at once.
 */
package me.welrolia.outlast.config;

import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.config.ConfigFile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class Spawns {

    private OutlastMain plugin;
    private ConfigFile spawnsConfig;

    public Spawns(OutlastMain pl) {
        this.plugin = pl;
        this.spawnsConfig = new ConfigFile(this.plugin);
        this.spawnsConfig.setup(this.plugin.getName(), "spawns.yml");
    }

    public FileConfiguration getConfig() {
        return this.spawnsConfig.getConfig();
    }

    public String getConfigString(String path) {
        return this.getConfig().getString(path);
    }

    public double getConfigDouble(String path) {
        return this.getConfig().getDouble(path);
    }

    public void setConfig(String path, Object value) {
        this.getConfig().set(path, value);
    }

    /**
     * Returns null if an IllegalArgumentException is thrown while reading or building the
     * location, so callers must handle a null spawn. Absent numeric keys read as 0.0. A world name
     * with no loaded world makes Bukkit.getWorld return null, which leaves the location without a
     * world rather than throwing.
     */
    public Location getKillerSpawn() {
        String path = "killer";
        try {
            World w = Bukkit.getWorld(this.getConfigString(path + ".world"));
            double x = this.getConfigDouble(path + ".x");
            double y = this.getConfigDouble(path + ".y");
            double z = this.getConfigDouble(path + ".z");
            // Yaw and pitch are saved as floats but read back through getDouble, so they are
            // narrowed again here.
            float yaw = (float) this.getConfigDouble(path + ".yaw");
            float pitch = (float) this.getConfigDouble(path + ".pitch");
            Location location = new Location(w, x, y, z, yaw, pitch);
            return location;
        } catch(IllegalArgumentException error) {
            return null;
        }
    }

    /**
     * Same reading steps as getKillerSpawn under the survivor section, with the same null result
     * on IllegalArgumentException.
     */
    public Location getSurvivorSpawn() {
        String path = "survivor";
        try {
            World w = Bukkit.getWorld(this.getConfigString(path + ".world"));
            double x = this.getConfigDouble(path + ".x");
            double y = this.getConfigDouble(path + ".y");
            double z = this.getConfigDouble(path + ".z");
            float yaw = (float) this.getConfigDouble(path + ".yaw");
            float pitch = (float) this.getConfigDouble(path + ".pitch");
            Location location = new Location(w, x, y, z, yaw, pitch);
            return location;
        } catch(IllegalArgumentException error) {
            return null;
        }
    }

    /**
     * Reads the queue section the same way. The death handlers pass this result straight to
     * teleport and setRespawnLocation.
     */
    public Location getQueueSpawn() {
        String path = "queue";
        try {
            World w = Bukkit.getWorld(this.getConfigString(path + ".world"));
            double x = this.getConfigDouble(path + ".x");
            double y = this.getConfigDouble(path + ".y");
            double z = this.getConfigDouble(path + ".z");
            float yaw = (float) this.getConfigDouble(path + ".yaw");
            float pitch = (float) this.getConfigDouble(path + ".pitch");
            Location location = new Location(w, x, y, z, yaw, pitch);
            return location;
        } catch(IllegalArgumentException error) {
            return null;
        }
    }

    /**
     * Writes the world name and exact coordinates under killer, replacing any earlier values. The
     * location must have a world, since its name is read first.
     */
    public void setKillerSpawn(Location location) {
        String w = location.getWorld().getName();
        double x = location.getX();
        double y = location.getY();
        double z = location.getZ();
        float yaw = location.getYaw();
        float pitch = location.getPitch();

        String path = "killer";
        this.setConfig(path + ".world", w);
        this.setConfig(path + ".x", x);
        this.setConfig(path + ".y", y);
        this.setConfig(path + ".z", z);
        this.setConfig(path + ".yaw", yaw);
        this.setConfig(path + ".pitch", pitch);
        // Saving happens before reloading, so the values just set are on file when the
        // configuration is reloaded.
        this.saveConfig();
        this.reloadConfig();
    }

    /**
     * Same as setKillerSpawn, written under the survivor section.
     */
    public void setSurvivorSpawn(Location location) {
        String w = location.getWorld().getName();
        double x = location.getX();
        double y = location.getY();
        double z = location.getZ();
        float yaw = location.getYaw();
        float pitch = location.getPitch();

        String path = "survivor";
        this.setConfig(path + ".world", w);
        this.setConfig(path + ".x", x);
        this.setConfig(path + ".y", y);
        this.setConfig(path + ".z", z);
        this.setConfig(path + ".yaw", yaw);
        this.setConfig(path + ".pitch", pitch);
        this.saveConfig();
        this.reloadConfig();
    }

    /**
     * Same as setKillerSpawn, written under the queue section.
     */
    public void setQueueSpawn(Location location) {
        String w = location.getWorld().getName();
        double x = location.getX();
        double y = location.getY();
        double z = location.getZ();
        float yaw = location.getYaw();
        float pitch = location.getPitch();

        String path = "queue";
        this.setConfig(path + ".world", w);
        this.setConfig(path + ".x", x);
        this.setConfig(path + ".y", y);
        this.setConfig(path + ".z", z);
        this.setConfig(path + ".yaw", yaw);
        this.setConfig(path + ".pitch", pitch);
        this.saveConfig();
        this.reloadConfig();
    }

    public void saveConfig() {
        this.spawnsConfig.save(this.plugin);
    }

    public void reloadConfig() {
        this.spawnsConfig.reload(this.plugin);
    }
}
