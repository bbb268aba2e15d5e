package com.ln.lockapp.theapplock.locksystem.lockpattern.utils;

import java.util.Random;

public class Randoms {

    private static final Random RANDOM = new Random();

    private Randoms() {}

    /**
     * Returns a random int in [0, max).
     */
    public static int randomInt(int max) {
        return RANDOM.nextInt(max);
    }

    /**
     * Returns 0..count-1 in random order.
     */
    public static int[] randomOrder(int count) {
        return randomRange(0, count);
    }

    /**
     * Returns start..end-1 in random order; empty when end <= start.
     */
    public static int[] randomRange(int start, int end) {
        if (end <= start) {
            return new int[0];
        }

        int[] result = new int[end - start];
        for (int i = 0; i < result.length; i++) {
            result[i] = start + i;
        }
        for (int i = result.length - 1; i > 0; i--) {
            int j = RANDOM.nextInt(i + 1);
            int tmp = result[i];
            result[i] = result[j];
            result[j] = tmp;
        }
        return result;
    }
}
