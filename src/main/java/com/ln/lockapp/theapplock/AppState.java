package com.ln.lockapp.theapplock;

/**
 * The apps last seen in front, last locked and last unlocked, shared by the lock engine and the ads.
 */
public class AppState {
    public static String currentApp = "";
    public static String lockedApp = "";
    public static String unlockedApp = "";
}
