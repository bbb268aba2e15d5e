/*
 * Static launch tally and ad flag, shared across AdSystemListener's broadcasts.
 */
package com.ln.lockapp.theapplock.engine.ads;

public class AdCounter {

    public static int launchCount = 0;
    public static boolean adsSuppressed = false;

}
