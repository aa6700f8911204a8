/*
 * Bukkit plugin entry point that owns the shared game objects and wires everything to them.
 * onEnable first builds the Game, Spawns, Timer, Generators config and NameTags helpers, each
 * handed this plugin, then writes the default config, creates the command executors and registers
 * the event listeners, and last calls createGenerators. Commands and listeners keep a reference to
 * this plugin and reach the shared objects through the getters at call time. onDisable saves
 * generator state through the same Generators object.
 */
package me.welrolia.outlast;

import java.util.List;

import me.welrolia.outlast.commands.NewGenerator;
import me.welrolia.outlast.commands.ReloadConfig;
import me.welrolia.outlast.commands.ReloadGenerators;
import me.welrolia.outlast.commands.ReloadSpawns;
import me.welrolia.outlast.commands.ResetGenerators;
import me.welrolia.outlast.commands.SaveGenerators;
import me.welrolia.outlast.commands.SetKiller;
import me.welrolia.outlast.commands.SetKillerRandom;
import me.welrolia.outlast.commands.SetKillerSpawn;
import me.welrolia.outlast.commands.SetQueueSpawn;
import me.welrolia.outlast.commands.SetSurvivorSpawn;
import me.welrolia.outlast.commands.StartGame;
import me.welrolia.outlast.commands.StopGame;
import me.welrolia.outlast.config.Generators;
import me.welrolia.outlast.config.Spawns;
import me.welrolia.outlast.events.AntiBuild;
import me.welrolia.outlast.events.CancelInventoryInteract;
import me.welrolia.outlast.events.CancelMovements;
import me.welrolia.outlast.events.GeneratorExplosion;
import me.welrolia.outlast.events.GeneratorFix;
import me.welrolia.outlast.events.SlowDownKiller;
import me.welrolia.outlast.events.SurvivorDeath;
import me.welrolia.outlast.events.SurvivorPowerUps;
import me.welrolia.outlast.game.Game;
import me.welrolia.outlast.game.NameTags;
import me.welrolia.outlast.game.Timer;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point responsible for registering commands, events and plugin
 * configuration.
 */
public class OutlastMain extends JavaPlugin {

    /**
     * Each field is assigned once in onEnable and is null before it runs, so the getters below are
     * only meaningful after enabling.
     */
    private Generators generators;
    private Game game;
    private Spawns spawns;
    private Timer timer;
    private NameTags nameTags;

    @Override
    public void onEnable() {
        // The helpers are built before any command or listener exists, so a handler that fires
        // later never sees a null getter result.
        this.game = new Game(this);
        this.spawns = new Spawns(this);
        this.timer = new Timer(this);
        this.generators = new Generators(this);
        this.nameTags = new NameTags(this);
        registerConfig();
        registerCmds();
        registerEvents();
        // Runs after config, commands and listeners are set up.
        this.generators.createGenerators();
    }

    @Override
    public void onDisable() {
        this.generators.saveGenerators();
    }

    /**
     * Save the plugin configuration file to disk if none exists.
     */
    public void registerConfig() {
        // copyDefaults(true) lets keys missing from the on-disk config fall back to the bundled
        // defaults, and saveDefaultConfig writes the bundled config.yml only if no file exists
        // yet.
        getConfig().options().copyDefaults(true);
        saveDefaultConfig();
    }

    /**
     * Register executors for custom commands.
     */
    public void registerCmds() {
        // Each constructor registers itself as the executor for its own command name, so the
        // instances need not be stored here.
        new ReloadConfig(this);
        new ReloadGenerators(this);
        new SaveGenerators(this);
        new ResetGenerators(this);
        new NewGenerator(this);
        new StartGame(this);
        new StopGame(this);
        new SetKillerSpawn(this);
        new SetSurvivorSpawn(this);
        new ReloadSpawns(this);
        new SetQueueSpawn(this);
        new SetKiller(this);
        new SetKillerRandom(this);
    }

    /**
     * Register event listeners.
     */
    public void registerEvents() {
        // Every listener is registered with this plugin as owner and receives the plugin so it can
        // reach the shared game state.
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new GeneratorFix(this), this);
        pm.registerEvents(new AntiBuild(this), this);
        pm.registerEvents(new GeneratorExplosion(this), this);
        pm.registerEvents(new CancelMovements(this), this);
        pm.registerEvents(new SlowDownKiller(this), this);
        pm.registerEvents(new SurvivorDeath(this), this);
        pm.registerEvents(new CancelInventoryInteract(this), this);
        pm.registerEvents(new SurvivorPowerUps(this), this);
    }

    public Game getGame() {
        return this.game;
    }

    public Spawns getSpawnsConfig() {
        return this.spawns;
    }

    public Generators getGeneratorsConfig() {
        return this.generators;
    }

    public Timer getTimer() {
        return this.timer;
    }

    public NameTags getNameTags() {
        return this.nameTags;
    }

    public int getHideTime() {
        // Bukkit's getInt returns 0 when the key is absent and no default is present.
        return getConfig().getInt("time");
    }

    public int getSurvivorPowerAttempts() {
        return getConfig().getInt("survivor-power-attempts");
    }

    public List<Generator> getGenerators() {
        // Delegates to the Game's list, not to the Generators config object.
        return this.game.getGenerators();
    }

}
