package me.welrolia.outlast;

/**
 * A class for generating random values.
 *
 */
public class Random {

    private static final int MAX_PERCENT = 100;
    private static final int MIN_PERCENT = 0;

    /**
     * Computes the chance of an event happening given a probability of
     * the that event occurring.
     *
     * @param percent the percent chance it will happen.
     * @return true if it is going to happen.
     */
    public static boolean chance(int percent) {

        // Zero, negatives and anything above 100 always give false, so 100 is the only value that
        // always gives true.
        if(percent <= MIN_PERCENT || percent > MAX_PERCENT) {
            return false;
        }
        // getInt(100) yields 1 to 100, so roll <= percent succeeds exactly percent times in 100;
        // for 30, rolls 1 to 30 pass.
        int roll = getInt(MAX_PERCENT);
        if (roll <= percent) {
            return true;
        }
        return false;

    }

    /**
     * Generates and returns a random 1-size integer.
     *
     * @param size the max integer to be returned.
     * @return the random number.
     */
    public static int getInt(int size) {
        double d = Math.random();
        d *= size;
        // Truncation then increment maps [0, size) onto 1..size; with size 6, d = 5.9 becomes 5
        // and then 6.
        int i = (int)d;
        i++;
        return i;
    }

    /**
     * Generates and returns a random integer from 0 up to size, exclusive.
     *
     * @param size the upper bound, exclusive.
     * @return the random number.
     */
    public static int getIntZero(int size) {
        double d = Math.random();
        d *= size;
        // Truncation gives 0..size-1, suitable as a list index; size 0 always returns 0.
        int i = (int)d;
        return i;
    }
}
