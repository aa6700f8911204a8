/*
 * Plays rounds of a started game through console lines: a repair win, an explosion, the power
 * items, the killer winning by hits or deaths, and actions cancelled only during a game.
 */
package me.welrolia.outlast;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class RoundTest extends ConsoleTestBase {

    /** The arena with alice as the killer, started, and released where released is true. */
    void play(boolean released) throws Exception {
        arena();
        // With time: 2 the killer is released on the third wait unit, so wait 3 releases alice and
        // wait 0 leaves her held.
        run("console /setkiller alice", "console /outlast-start", released ? "wait 3" : "wait 0");
    }

    @Test
    void survivorsRepairUpToMaxProgressAndWinOnTheFixingClick() throws Exception {
        play(false);
        // A click by the killer on gen1 prints nothing, so only survivors repair.
        assertEquals("", run("alice left 3 64 3"));
        assertEquals("[bob] Generator: gen1\n", run("bob right 3 64 3"));
        // max-progress is 2, so two clicks reach 2/2 and the next fixes gen1; with max-generators
        // 1 that one fix wins.
        assertEquals("[bob] Progress: 1/2\n[bob] Progress: 2/2\n", run("bob left 3 64 3", "bob left 3 64 3"));

        String won = run("bob left 3 64 3");
        assertTrue(won.startsWith("[bob] Generator fixed\n"));
        assertTrue(won.contains("[broadcast] Survivors won the game!"));
        assertFalse(plugin.getGame().hasStarted());
        Location queue = plugin.getSpawnsConfig().getQueueSpawn();
        assertEquals(queue, player("alice").getLocation());
        assertEquals(queue, player("bob").getLocation());
    }

    @Test
    void explosionMakesPlayersInBlastRadiusGlowAndDealsExplodeDamage() throws Exception {
        arena(CONFIG.replace("explode-chance: 0", "explode-chance: 100"));
        run("console /setkiller alice", "console /outlast-start");
        player("carol").setHealth(2);

        // Both survivors stand on the survivor spawn by gen1: carol at 2 health dies from
        // explode-damage 3 and bob drops from 20 to 17; alice, about 24 blocks off, is outside
        // blast-radius 5.
        String exploded = run("bob left 3 64 3");
        assertTrue(exploded.contains("[broadcast] carol died of unknown causes\n[broadcast] 1 survivors remaining"));
        assertEquals(17, player("bob").getHealth());
        assertEquals(120, effect("bob", PotionEffectType.GLOWING).getDuration());
        assertNull(effect("alice", PotionEffectType.GLOWING));
    }

    @Test
    void powerItemsGiveTheirEffectsAndAreUsedUp() throws Exception {
        play(false);
        // Each use costs one of the two items in that slot; the three effects are checked after
        // all three uses.
        run("bob slot 5", "bob use", "bob slot 6", "bob use", "bob slot 7", "bob use");
        assertEquals(3, effect("bob", PotionEffectType.REGENERATION).getAmplifier());
        assertEquals(2, effect("bob", PotionEffectType.SPEED).getAmplifier());
        assertNotNull(effect("bob", PotionEffectType.INVISIBILITY));
        for (int slot = 5; slot <= 7; slot++) {
            assertEquals(1, player("bob").getInventory().getItem(slot).getAmount());
        }

        // Blind is refused while the killer is far and keeps both items; once alice is released
        // beside bob it blinds and slows her, lowers bob's speed amplifier from 2 to 1 and uses
        // one item.
        assertEquals("[bob] The killer isn't nearby\n", run("bob slot 8", "bob use"));
        assertEquals(2, player("bob").getInventory().getItem(8).getAmount());
        run("wait 3", "alice move 5 64 5");
        assertEquals("[bob] The killer has been blinded\n", run("bob use"));
        assertNotNull(effect("alice", PotionEffectType.BLINDNESS));
        assertEquals(3, effect("alice", PotionEffectType.SLOW).getAmplifier());
        assertEquals(1, effect("bob", PotionEffectType.SPEED).getAmplifier());
        assertEquals(1, player("bob").getInventory().getItem(8).getAmount());
    }

    @Test
    void blindIsKeptWhenThereIsNoKiller() throws Exception {
        // No /setkiller here, so the game starts without a killer and blind refuses with a reason
        // while keeping both items.
        arena();
        run("console /outlast-start", "bob slot 8");
        assertEquals("[bob] You can't use that yet: There is no killer\n", run("bob use"));
        assertEquals(2, player("bob").getInventory().getItem(8).getAmount());
    }

    @Test
    void killerIsSlowedByHitsAndWinsWhenAllSurvivorsDie() throws Exception {
        play(true);
        // Bob survives the first hit, which only slows alice; he dies on the third, counts as one
        // kill and goes to the queue spawn.
        run("alice attack bob");
        PotionEffect slow = effect("alice", PotionEffectType.SLOW);
        assertEquals(80, slow.getDuration());
        assertEquals(3, slow.getAmplifier());

        String murdered = run("alice attack bob", "alice attack bob");
        assertTrue(murdered.contains("[broadcast] bob has been murdered\n[broadcast] 1 survivors remaining"));
        Location queue = plugin.getSpawnsConfig().getQueueSpawn();
        assertEquals(queue, player("bob").getLocation());
        assertEquals(1, plugin.getGame().getKillCount());

        // Carol also falls on her third hit, leaving 0 survivors, so the killer wins and the game
        // stops.
        String won = run("alice attack carol", "alice attack carol", "alice attack carol");
        assertTrue(won.contains("[broadcast] 0 survivors remaining\n[broadcast] The killer won the game!"));
        assertFalse(plugin.getGame().hasStarted());
        assertEquals(queue, player("alice").getLocation());
        assertEquals(queue, player("carol").getLocation());
    }

    @Test
    void deathsWithNoDamageCauseAndNoKillerStillEndTheGame() throws Exception {
        arena();
        run("console /outlast-start");
        for (String name : new String[] {"alice", "bob", "carol"}) {
            // The deaths are fired directly with no damage cause; with no killer set all three
            // players are survivors, so the third death leaves 0 and the killer side still wins.
            Bukkit.getServer().getPluginManager().callEvent(new PlayerDeathEvent(player(name), name + " died"));
        }
        assertTrue(out.toString(StandardCharsets.UTF_8).endsWith("[broadcast] carol died of unknown causes\n"
                + "[broadcast] 0 survivors remaining\n[broadcast] The killer won the game!\n"));
        assertFalse(plugin.getGame().hasStarted());
    }

    @Test
    void buildingInventoryDropsAndTeleportsAreCancelledOnlyDuringAGame() throws Exception {
        arena();
        player("bob").getInventory().setItem(0, new ItemStack(Material.PAPER));
        String[] lines = {"bob place 1 64 1 FURNACE", "bob break 1 64 1", "bob click 0", "bob drop", "bob tp 0 64 0"};
        assertEquals("* place done\n* break done\n* click done\n* drop done\n* teleport done\n", run(lines));

        play(false);
        run("bob slot 5");
        // During the game the same five lines are all cancelled.
        assertEquals("* place cancelled\n* break cancelled\n* click cancelled\n* drop cancelled\n* teleport cancelled\n",
                run(lines));
        run("bob move 4 64 4");
        // Moving during the game sets bob's food to 6, the highest level at which Minecraft allows
        // no sprinting.
        assertEquals(6, player("bob").getFoodLevel());
    }
}
