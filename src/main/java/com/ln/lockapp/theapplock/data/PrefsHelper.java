/*
 * Wraps the default SharedPreferences of AppContext.context behind static typed put and get
 * methods. initPreferences must run once before any of them, since both static fields stay null
 * until then. One shared editor is reused for every write.
 */
package com.ln.lockapp.theapplock.data;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.ln.lockapp.theapplock.AppContext;

public class PrefsHelper {
    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;

    public static void initPreferences(){
        preferences = PreferenceManager.getDefaultSharedPreferences(AppContext.context);
        editor = preferences.edit();
    }

    public static void putInt(String key, int data){
        editor.putInt(key, data);
        // apply updates memory at once and disk in the background, so a following get sees the
        // value but a disk write error is not reported.
        editor.apply();
    }

    public static void putBoolean(String key, Boolean data){
        editor.putBoolean(key, data);
        editor.apply();
    }

    public static void putString(String key, String data){
        editor.putString(key, data);
        editor.apply();
    }

    public static int getInt(String key, int defaultValue){
        // Logs the key with the default value, not the stored one.
        Log.i(key, defaultValue + "");
        return preferences.getInt(key, defaultValue);
    }

    public static Boolean getBoolean(String key, Boolean defaultValue){
        Log.i(key, defaultValue.toString());
        return preferences.getBoolean(key, defaultValue);
    }

    public static String getString(String key, String defaultValue){
        Log.i(key, defaultValue);
        return preferences.getString(key, defaultValue);
    }
}
