/*
 * Keeps lock state in two stores: the set of locked package names lives in the lockedapps table of
 * the shared database, and the other settings go through PrefsHelper under keys inherited from
 * PrefKeys. initDatabase must run before any locked-app method, since each reads
 * LockDatabaseHolder.database. PrefsHelper.initPreferences must run before any preference method.
 * lockApp and unlockApp check isLocked first, so a package added only through lockApp is stored at
 * most once.
 */
package com.ln.lockapp.theapplock.data;

import android.content.Context;
import android.database.Cursor;

public class LockSettings extends PrefKeys {

    //lock related
    public static void initDatabase(Context context){
        // openOrCreateDatabase reuses the file named databaseName when it exists, and CREATE TABLE
        // IF NOT EXISTS lets this run on every start without losing stored rows.
        LockDatabaseHolder.database = context.openOrCreateDatabase(databaseName, Context.MODE_PRIVATE, null);
        LockDatabaseHolder.database.execSQL("CREATE TABLE IF NOT EXISTS lockedapps(packagename VARCHAR);");
    }

    public static void lockApp(String pkg){
        if(!isLocked(pkg)){
            // The package name is bound as an argument rather than written into the SQL text.
            LockDatabaseHolder.database.execSQL("INSERT INTO lockedapps VALUES(?);", new Object[]{String.valueOf(pkg)});
        }
    }

    public static void unlockApp(String pkg){
        if(isLocked(pkg)){
           // Removes every row whose name matches, not just the first.
           LockDatabaseHolder.database.execSQL("DELETE FROM lockedapps WHERE `packagename`=?", new Object[]{String.valueOf(pkg)});
        }
    }

    public static void toggleLock(String pkg){
        if(isLocked(pkg)){
            unlockApp(pkg);
        }else{
            lockApp(pkg);
        }
    }

    public static int getLockedCount(){
        // Counts rows, which equals the number of locked packages as long as each insert went
        // through lockApp.
        Cursor c = LockDatabaseHolder.database.rawQuery("SELECT `packagename` FROM lockedapps", null);
        int count = c.getCount();
        c.close();
        return count;
    }

    public static boolean isLocked(String pkg){
        Cursor c = LockDatabaseHolder.database.rawQuery("SELECT `packagename` FROM lockedapps WHERE `packagename`=?", new String[]{String.valueOf(pkg)});
        c.moveToFirst();
        // The result rests only on the row count; the moveToFirst result is not used.
        if(c.getCount() != 0){
            c.close();
            return true;
        }else{
            c.close();
            return false;
        }
    }

    public static void enableDisableLockForNext(){
        // The flag stays true until clearDisableLockForNext resets it, and reads as false when
        // never set.
        PrefsHelper.putBoolean(keyDisableLockForNext, true);
    }

    public static boolean isDisableLockForNext(){
        return PrefsHelper.getBoolean(keyDisableLockForNext, false);
    }

    public static void clearDisableLockForNext(){
        PrefsHelper.putBoolean(keyDisableLockForNext, false);
    }

    /**
     * Appends a comma after each stored name: rows "a.b" and "c.d" give "a.b,c.d,". An empty table
     * gives "", and an error while reading any row also returns "" rather than a partial list.
     */
    public static String getLockedPackages(){
        Cursor c = LockDatabaseHolder.database.rawQuery("SELECT * FROM lockedapps WHERE 1", null);
        String packages = "";
        while (c.moveToNext()){
            try{
                packages += c.getString(0) + ",";
            }catch(Exception e){
                packages = "";
                c.close();
                return packages;
            }
        }
        c.close();

        return packages;
    }

    public static void setLockType(String lockType){
        PrefsHelper.putString(keyLockType, lockType);
    }

    public static String getLockType(){
        // Returns "pattern_lock" when no type has been stored.
        return PrefsHelper.getString(keyLockType, "pattern_lock");
    }

    //password related
    public static void setPin(String pin){
        PrefsHelper.putString(keyPin, pin);
    }

    public static String getPin(){
        // Returns "0" when no PIN has been stored.
        return PrefsHelper.getString(keyPin, "0");
    }


    public static void markShortcutAdded(){
        PrefsHelper.putBoolean(keyShortcutAdded, true);
    }

    public static boolean isShortcutAdded(){
        return PrefsHelper.getBoolean(keyShortcutAdded, false);
    }

    public static boolean isNotifyNewAppInstalled() {
        return PrefsHelper.getBoolean(keyNotifyNewAppInstalled, false);
    }

    public static void setLastAppVersion(int versionCode){
        PrefsHelper.putInt(keyLastAppVersion, versionCode);
    }

    public static int getLastAppVersion() {
        // Returns 0 until setLastAppVersion has stored a value.
        return PrefsHelper.getInt(keyLastAppVersion, 0);
    }

    public static void markRateToUnlockCompleted(){
        PrefsHelper.putBoolean(keyRateToUnlockCompleted, true);
    }

    public static boolean isRateToUnlockCompleted(){
        return PrefsHelper.getBoolean(keyRateToUnlockCompleted, false);
    }



    public static void resetVersionOneUpdateCompleted(){
        // Only clears the flag; no method in this class sets it to true.
        PrefsHelper.putBoolean(keyVersionOneUpdateCompleted, false);
    }

    public static boolean isVersionOneUpdateCompleted(){
        return PrefsHelper.getBoolean(keyVersionOneUpdateCompleted, false);
    }
}
