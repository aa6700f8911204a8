package me.welrolia.util.config;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * A YAML file of its own in a plugin's data folder, beside config.yml.
 */
public class ConfigFile {
    private JavaPlugin plugin;
    private File file;
    private FileConfiguration config;

    public ConfigFile(JavaPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Opens the file in the plugin's folder, making the folder and an empty file where missing.
     */
    public void setup(String pluginName, String fileName) {
        // This is a sibling of the plugin's data folder, named pluginName, so it is the data
        // folder only when the names match.
        File folder = new File(this.plugin.getDataFolder().getParentFile(), pluginName);
        folder.mkdirs();
        this.file = new File(folder, fileName);
        try {
            // Does nothing when the file exists, so its content is kept.
            this.file.createNewFile();
        } catch (IOException error) {
            // Loading still goes on after a failure, and a missing file gives an empty config.
            this.plugin.getLogger().severe("Could not create " + fileName + ": " + error.getMessage());
        }
        this.config = YamlConfiguration.loadConfiguration(this.file);
    }

    public FileConfiguration getConfig() {
        return this.config;
    }

    public void save(JavaPlugin pl) {
        try {
            this.config.save(this.file);
        } catch (IOException error) {
            pl.getLogger().severe("Could not save " + this.file.getName() + ": " + error.getMessage());
        }
    }

    public void reload(JavaPlugin pl) {
        // Replaces the object, so a FileConfiguration got earlier from getConfig keeps the old
        // values.
        this.config = YamlConfiguration.loadConfiguration(this.file);
    }
}
