/*
 * Checks that enabling writes the default config and reads saved generators, and that stopping
 * saves their progress.
 */
package me.welrolia.outlast;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class LoadTest extends ConsoleTestBase {

    @Test
    void enableWritesDefaultsAndReadsGeneratorsAndDisableSavesProgress() throws Exception {
        write("generators.yml", "gen1:\n  world: world\n  x: 3\n  y: 64\n  z: 3\n  progress: 1\n");
        // null writes no config.yml, so the one on disk must be the bundled default, byte for
        // byte.
        start(null);

        assertArrayEquals(getClass().getResourceAsStream("/config.yml").readAllBytes(),
                Files.readAllBytes(file("config.yml").toPath()));
        assertTrue(file("spawns.yml").exists());
        assertEquals(1, plugin.getGenerators().size());
        assertEquals(1, plugin.getGenerators().get(0).getProgress());

        // Progress 1 plus 4 gives 5, which only reaches the file if stopping the console saves the
        // generators.
        plugin.getGenerators().get(0).progress(4);
        console.stop();
        assertTrue(read("generators.yml").contains("progress: 5"));
    }
}
