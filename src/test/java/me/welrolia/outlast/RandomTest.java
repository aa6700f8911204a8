/*
 * Calls Random.chance 100 times per value: 0 and 101 must always fail and 100 always succeed, so
 * one lucky random result cannot pass.
 */
package me.welrolia.outlast;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RandomTest {

    @Test
    void chanceIsNeverBelowOneOrAboveOneHundredAndAlwaysAtOneHundred() {
        for (int i = 0; i < 100; i++) {
            assertFalse(Random.chance(0));
            assertFalse(Random.chance(101));
            assertTrue(Random.chance(100));
        }
    }
}
