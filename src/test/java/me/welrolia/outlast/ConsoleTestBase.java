package me.welrolia.outlast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.io.TempDir;

import standin.Console;

/**
 * Runs the plug-in as the console loads it, in a temporary server folder, on typed lines.
 */
abstract class ConsoleTestBase {
    /**
     * Tests depend on these numbers. time 2 gives a countdown of 2 then 1, max-progress 2 shows
     * "Progress: 1/2", max-generators 1 lets one repaired generator win, and explode-damage 3
     * takes 20 health to 17.
     */
    static final String CONFIG = "time: 2\nsurvivor-power-attempts: 2\ngenerator-type: FURNACE\nmax-progress: 2\n"
            + "explode-chance: 0\nmax-generators: 1\nblast-radius: 5\nexplode-damage: 3\n";

    @TempDir
    File folder;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Console console;
    OutlastMain plugin;

    /** Enables the plug-in with the given config.yml in its data folder, or none when null. */
    void start(String config) throws Exception {
        if (config != null) {
            write("config.yml", config);
        }
        // This must come after config.yml is written, since enabling the plug-in reads it.
        console = new Console(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
        plugin = (OutlastMain) console.getPlugin();
    }

    /** Three players, the three spawnpoints and the generator gen1 of FURNACE at 3 64 3; no killer yet. */
    void arena() throws Exception {
        arena(CONFIG);
    }

    void arena(String config) throws Exception {
        // bob stands at 3.5 64 3.5, so the generator and the placed furnace share block 3 64 3.
        start(config);
        run("join alice", "join bob", "join carol", "alice move 20 64 20", "alice /setkillerspawn",
                "carol move -20 64 -20", "carol /setqueuespawn", "bob move 3.5 64 3.5", "bob /setsurvivorspawn",
                "bob /newgenerator gen1", "bob place 3 64 3 FURNACE");
    }

    /** Everything that the lines printed. */
    String run(String... lines) {
        // Output from before this call is skipped, so each call returns only its own lines.
        int from = out.size();
        for (String line : lines) {
            console.run(line);
        }
        return new String(out.toByteArray(), from, out.size() - from, StandardCharsets.UTF_8);
    }

    File file(String name) {
        return new File(folder, "plugins/Outlast/" + name);
    }

    String read(String name) throws IOException {
        return Files.readString(file(name).toPath());
    }

    void write(String name, String text) throws IOException {
        file(name).getParentFile().mkdirs();
        Files.writeString(file(name).toPath(), text);
    }

    static Player player(String name) {
        return Bukkit.getPlayer(name);
    }

    /** The player's effect of that type, or null. */
    static PotionEffect effect(String name, PotionEffectType type) {
        for (PotionEffect effect : player(name).getActivePotionEffects()) {
            if (effect.getType() == type) {
                return effect;
            }
        }
        return null;
    }
}
