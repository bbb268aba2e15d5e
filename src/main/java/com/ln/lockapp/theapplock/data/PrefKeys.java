/*
 * Names the database file and the SharedPreferences keys; LockSettings extends this class to use
 * them without qualification. The fields are public static and not final, so reassigning one
 * changes where every later read and write goes.
 */
package com.ln.lockapp.theapplock.data;

public class PrefKeys {
    public static String databaseName = "applockdb";

    public static String keyDisableLockForNext = "disable_lock_for_next";
    public static String keyLockType = "lock_type";
    public static String keyShortcutAdded = "shortcut_added";
    public static String keyPin = "pin";
    public static String keyPattern = "pattern";
    public static String keyPatternVibration = "pattern_vibration";
    public static String keyHidePattern = "hide_pattern";
    public static String keyTheme = "theme";
    public static String keyNotifyNewAppInstalled = "notify_new_app_installed";
    public static String keyLastAppVersion = "last_app_version";

    public static String keyRateToUnlockCompleted = "rate_to_unlock_completed";

    public static String keyVersionOneUpdateCompleted = "version_one_update_completed";

}
