/*
 * Keeps the generator records in generators.yml and the plugin's live list of Generator objects in
 * step. Each generator is a top-level key holding a world name, block x, y, z and a progress
 * count. createGenerators turns every key into a Generator, and reloadGenerators clears the list
 * before rebuilding it so entries are not doubled. Writers set values, save the file, then reload
 * or rebuild from it. Tuning values such as blast radius and max progress come from the plugin's
 * main config instead.
 */
package me.welrolia.outlast.config;

import java.util.Set;

import me.welrolia.outlast.Generator;
import me.welrolia.outlast.OutlastMain;
import me.welrolia.util.config.ConfigFile;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class Generators {
    private OutlastMain plugin;
    private ConfigFile generatorsConfig;

    public Generators(OutlastMain pl) {
        this.plugin = pl;
        this.generatorsConfig = new ConfigFile(this.plugin);
        this.generatorsConfig.setup(this.plugin.getName(), "generators.yml");
    }

    /**
     * Coordinates are stored as block integers, so a location at 10.7, 64.2, -3.5 is saved as 10,
     * 64, -4. Reusing an existing name overwrites that entry and sets its progress back to 0.
     */
    public void createNewGenerator(Location location,  String generatorName) {
        String w = location.getWorld().getName();
        int x = location.getBlockX();
        int y = location.getBlockY();
        int z = location.getBlockZ();
        int progress = 0;

        String path = generatorName;
        this.setConfig(path + ".world", w);
        this.setConfig(path + ".x", x);
        this.setConfig(path + ".y", y);
        this.setConfig(path + ".z", z);
        this.setConfig(path + ".progress", progress);
        // Saving comes first because reloadGenerators reloads the file and then rebuilds the whole
        // list from it.
        this.generatorsConfig.save(this.plugin);
        this.reloadGenerators();
    }

    public void createGenerators() {
        Set<String> keys = this.getConfig().getKeys(false);

        for(String g : keys) {
            String path = g;
            World w = Bukkit.getWorld(this.getConfigString(path + ".world"));
            // Absent numeric keys read as 0, since FileConfiguration.getInt returns 0 for a
            // missing path.
            int x = this.getConfigInt(path + ".x");
            int y = this.getConfigInt(path + ".y");
            int z = this.getConfigInt(path + ".z");

            double radius = this.getBlastRadius();

            int progress = this.getConfigInt(path + ".progress");

            Generator gen = new Generator(w, x, y, z, radius, g, progress);
            // Appends without clearing, so callers clear the list first, as reloadGenerators does.
            plugin.getGenerators().add(gen);
        }
    }

    /**
     * Writes back only each in-memory generator's progress, under its name. World and coordinates
     * in the file are left as they are, and the list itself is not rebuilt.
     */
    public void saveGenerators() {
        for(Generator g : plugin.getGenerators()) {
            String path = g.getName();
            int progress = g.getProgress();

            this.setConfig(path + ".progress", progress);
        }

        this.generatorsConfig.save(this.plugin);
        this.generatorsConfig.reload(this.plugin);
    }

    public void reloadGenerators() {
        this.generatorsConfig.reload(this.plugin);

        this.plugin.getGenerators().clear();
        this.createGenerators();
    }

    /**
     * Zeroes progress in the file and saves it. It then rebuilds the list so the new Generator
     * objects carry the zeroed values, and finally has the game reset its fixed-generator count.
     */
    public void resetGenerators() {
        Set<String> keys = this.getConfig().getKeys(false);
        for(String g : keys) {
            String path = g + ".progress";
            this.setConfig(path, 0);
        }
        this.generatorsConfig.save(this.plugin);
        this.reloadGenerators();
        this.plugin.getGame().resetFixedGenerators();
    }

    public FileConfiguration getConfig() {
        return this.generatorsConfig.getConfig();
    }

    public int getConfigInt(String path) {
        return this.getConfig().getInt(path);
    }

    public double getConfigDouble(String path) {
        return this.getConfig().getDouble(path);
    }

    public String getConfigString(String path) {
        return this.getConfig().getString(path);
    }

    public void setConfig(String path, Object value) {
        this.getConfig().set(path, value);
    }

    public Material getType() {
        // Material.valueOf needs the exact enum constant name, case included. An unknown name
        // throws IllegalArgumentException, and a missing key gives null, which throws
        // NullPointerException.
        String type =  this.plugin.getConfig().getString("generator-type");
        return Material.valueOf(type);
    }

    public int getMaxProgress() {
        return this.plugin.getConfig().getInt("max-progress");
    }

    public int getExplodeChance() {
        return this.plugin.getConfig().getInt("explode-chance");
    }

    public int getMaxGenerators() {
        return this.plugin.getConfig().getInt("max-generators");
    }

    public double getBlastRadius() {
        return this.plugin.getConfig().getDouble("blast-radius");
    }
    public double getExplodeDamage() {
        return this.plugin.getConfig().getDouble("explode-damage");
    }
}
