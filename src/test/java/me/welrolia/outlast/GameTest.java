/*
 * Drives whole games through console lines to check the killer choice, the start checks, what
 * starting gives each player, the killer's countdown and what stopping resets. Most tests build
 * the ConsoleTestBase arena and compare exact printed lines or player state.
 */
package me.welrolia.outlast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.NameTagVisibility;
import org.bukkit.scoreboard.Team;
import org.junit.jupiter.api.Test;

class GameTest extends ConsoleTestBase {

    @Test
    void setKillerAnswersUnknownPlayersAndWrongArgumentCounts() throws Exception {
        arena();
        // With no argument the command answers its usage line, and an unknown name is reported
        // rather than setting anyone.
        assertEquals("[console] /setkiller <player>\n", run("console /setkiller"));
        assertEquals("[console] Cannot find player: zed\n", run("console /setkiller zed"));
        assertEquals("[broadcast] bob is now the killer\n", run("console /setkiller bob"));
        assertSame(player("bob"), plugin.getGame().getKiller().getPlayer());

        // The random pick cannot be predicted, so the test only checks that the announcement names
        // whoever became the killer.
        String answer = run("console /setkillerrandom");
        assertTrue(answer.contains(plugin.getGame().getKiller().getPlayer().getName() + " is now the killer"));
    }

    @Test
    void startIsRefusedWithoutGeneratorsSpawnpointsOrWhenStarted() throws Exception {
        // Starting from a single player, each step supplies just the thing the previous refusal
        // named, which proves the checks run in this order: generators, killer spawn, survivor
        // spawn, queue spawn.
        start(CONFIG);
        run("join alice");
        assertTrue(run("console /outlast-start").contains("There are no generators"));
        run("alice /newgenerator gen1");
        assertTrue(run("console /outlast-start").contains("Killer spawnpoint has not been set"));
        run("alice /setkillerspawn");
        assertTrue(run("console /outlast-start").contains("Survivor spawnpoint has not been set"));
        run("alice /setsurvivorspawn");
        assertTrue(run("console /outlast-start").contains("Queue spawnpoint has not been set"));
        assertFalse(plugin.getGame().hasStarted());
        run("alice /setqueuespawn", "console /outlast-start");
        assertEquals("[console] The game has already started\n", run("console /outlast-start"));
    }

    @Test
    void startResetsPlacesAndEquipsEveryone() throws Exception {
        arena();
        // The stray paper in slot 1 and the health of 5 show that start clears the inventory and
        // heals to 20.
        player("bob").getInventory().setItem(1, new ItemStack(Material.PAPER));
        player("bob").setHealth(5);
        assertTrue(run("console /setkiller alice", "console /outlast-start").contains("[broadcast] [Game Starting]"));

        Player alice = player("alice");
        assertEquals(plugin.getSpawnsConfig().getKillerSpawn(), alice.getLocation());
        // getArmorContents lists the boots first and the helmet last, so index 3 is the helmet and
        // index 0 the boots.
        assertEquals(Material.JACK_O_LANTERN, alice.getInventory().getArmorContents()[3].getType());
        assertEquals(Material.LEATHER_BOOTS, alice.getInventory().getArmorContents()[0].getType());
        assertEquals(Material.IRON_SWORD, alice.getInventory().getItem(0).getType());
        assertNotNull(effect("alice", PotionEffectType.SPEED));
        assertTrue(alice.isInvulnerable());

        // Slots 5 to 8 hold these four items in order, two of each, which matches
        // survivor-power-attempts 2 in CONFIG.
        Material[] powers = {Material.GOLD_NUGGET, Material.DIAMOND, Material.PAPER, Material.FERMENTED_SPIDER_EYE};
        for (String name : new String[] {"bob", "carol"}) {
            Player survivor = player(name);
            assertEquals(plugin.getSpawnsConfig().getSurvivorSpawn(), survivor.getLocation());
            for (int slot = 5; slot <= 8; slot++) {
                assertEquals(powers[slot - 5], survivor.getInventory().getItem(slot).getType());
                assertEquals(2, survivor.getInventory().getItem(slot).getAmount());
            }
        }
        assertNull(player("bob").getInventory().getItem(1));
        assertEquals(20, player("bob").getHealth());
        assertEquals(2, plugin.getGame().getSurvivors().size());

        Team team = Bukkit.getScoreboardManager().getMainScoreboard().getTeam("NoNameTags");
        assertEquals(NameTagVisibility.HIDE_FOR_OWN_TEAM, team.getNameTagVisibility());
        assertTrue(team.hasEntry("alice") && team.hasEntry("carol"));
    }

    @Test
    void countdownHoldsTheKillerUntilReleased() throws Exception {
        arena();
        run("console /setkiller alice", "console /outlast-start");
        // With time: 2, one wait unit broadcasts 2 while alice's move is still cancelled; two more
        // broadcast 1 and then the release, after which the same move goes through.
        assertEquals("[broadcast] 2\n* move cancelled\n", run("wait 1", "alice move 11 64 11"));
        assertEquals("[broadcast] 1\n[broadcast] The killer has been released\n", run("wait 2"));
        assertEquals("* move done\n", run("alice move 11 64 11"));
    }

    @Test
    void stopIsRefusedWithoutAGameAndOtherwiseResetsEverything() throws Exception {
        arena();
        assertEquals("[console] The game hasn't started\n", run("console /outlast-stop"));
        // Before stopping, the game gets state to undo: wait 2 keeps the killer held, bob adds
        // progress to gen1, alice hits him, his food drops to 3 and a kill is counted.
        run("console /setkiller alice", "console /outlast-start", "wait 2", "bob left 3 64 3", "alice attack bob");
        player("bob").setFoodLevel(3);
        plugin.getGame().addKill();

        assertTrue(run("console /outlast-stop").contains("[broadcast] [Game Stopped]"));
        assertFalse(plugin.getGame().hasStarted());
        // These checks each cover one part of the reset: generator progress, effects, items,
        // invulnerability, the killer slot, the kill count, the name-tag team, health and food.
        assertEquals(0, plugin.getGenerators().get(0).getProgress());
        assertTrue(player("alice").getActivePotionEffects().isEmpty());
        assertNull(player("alice").getInventory().getItem(0));
        assertNull(player("bob").getInventory().getItem(5));
        assertFalse(player("alice").isInvulnerable());
        assertNull(plugin.getGame().getKiller().getPlayer());
        assertFalse(plugin.getGame().getKiller().isReleased());
        assertEquals(0, plugin.getGame().getKillCount());
        assertNull(Bukkit.getScoreboardManager().getMainScoreboard().getTeam("NoNameTags"));
        assertEquals(20, player("bob").getHealth());
        assertEquals(20, player("bob").getFoodLevel());

        // After a stop, a new start counts down from the beginning again, so one wait gives 2
        // rather than continuing the old countdown.
        assertEquals("[broadcast] 2\n", run("console /outlast-start", "wait 1").replace("[broadcast] [Game Starting]\n", ""));
    }
}
