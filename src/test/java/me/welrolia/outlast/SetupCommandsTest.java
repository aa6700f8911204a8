/*
 * Checks the setup commands. Spawnpoints keep exact position and facing and can be reread from
 * spawns.yml, and player-only commands refuse the console. /newgenerator stores its block, and the
 * generator file commands and /reloadconfig take effect at once.
 */
package me.welrolia.outlast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class SetupCommandsTest extends ConsoleTestBase {

    @Test
    void spawnCommandsStoreExactPositionAndFacing() throws Exception {
        start(CONFIG);
        // The fractional coordinates, yaw 90.5 and pitch 10 show the spawns keep the player's
        // exact location, not its block.
        run("join alice", "alice move 1.5 65 -2.25 90.5 10", "alice /setkillerspawn", "alice /setsurvivorspawn",
                "alice /setqueuespawn");

        Location expected = new Location(player("alice").getLocation().getWorld(), 1.5, 65, -2.25, 90.5F, 10F);
        assertEquals(expected, plugin.getSpawnsConfig().getKillerSpawn());
        assertEquals(expected, plugin.getSpawnsConfig().getSurvivorSpawn());
        assertEquals(expected, plugin.getSpawnsConfig().getQueueSpawn());

        // Editing x in spawns.yml and reloading changes the killer spawn, so /reloadspawns really
        // rereads the file.
        write("spawns.yml", read("spawns.yml").replace("x: 1.5", "x: 7.0"));
        assertTrue(run("console /reloadspawns").contains("[console] Spawnpoints reloaded!"));
        assertEquals(7.0, plugin.getSpawnsConfig().getKillerSpawn().getX());
    }

    @Test
    void playerOnlyCommandsRefuseTheConsole() throws Exception {
        start(CONFIG);
        for (String command : new String[] {"setkillerspawn", "setsurvivorspawn", "setqueuespawn", "newgenerator gen1"}) {
            assertEquals("[console] Only a player can perform this command\n", run("console /" + command));
        }
    }

    @Test
    void newGeneratorIsStoredAtTheBlockAndUsableAtOnce() throws Exception {
        arena();
        // Bob made gen1 standing at 3.5 64 3.5, yet the file holds x 3 and z 3, the block
        // coordinates, with progress 0; the next start can repair it with no reload.
        assertTrue(run("bob /newgenerator").contains("[bob] /newgenerator <name>"));
        assertTrue(read("generators.yml").contains("gen1:\n  world: world\n  x: 3\n  y: 64\n  z: 3\n  progress: 0"));
        assertTrue(run("console /outlast-start", "bob left 3 64 3").contains("[bob] Progress: 1/2"));
    }

    @Test
    void generatorFilesSaveReloadAndReset() throws Exception {
        arena();
        // Two clicks bring gen1 to 2 and one fixed generator is added, giving state for save,
        // reload and reset to act on.
        run("console /outlast-start", "bob left 3 64 3", "bob left 3 64 3");
        plugin.getGame().addFixedGenerator();

        assertTrue(run("console /savegenerators").contains("[console] Generators saved!"));
        assertTrue(read("generators.yml").contains("progress: 2"));

        // Lowering the saved progress to 1 and reloading shows the generators are read back from
        // disk.
        write("generators.yml", read("generators.yml").replace("progress: 2", "progress: 1"));
        run("console /reloadgenerators");
        assertEquals(1, plugin.getGenerators().get(0).getProgress());

        run("console /resetgenerators");
        assertEquals(0, plugin.getGenerators().get(0).getProgress());
        assertEquals(0, plugin.getGame().getFixedGenerators());
        assertTrue(read("generators.yml").contains("progress: 0"));
    }

    @Test
    void reloadConfigAppliesAChangedExplodeChance() throws Exception {
        arena();
        // One click happens at chance 0; after the file is raised to 100 and reloaded, the next
        // click explodes, so the new value applies without a restart.
        run("console /outlast-start", "bob left 3 64 3");
        write("config.yml", CONFIG.replace("explode-chance: 0", "explode-chance: 100"));
        assertTrue(run("console /reloadconfig").contains("[console] Config reloaded!"));
        assertTrue(run("bob left 3 64 3").contains("* explosion at"));
        assertNotNull(effect("bob", PotionEffectType.GLOWING));
    }
}
