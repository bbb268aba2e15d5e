/*
 * Holds one app list row: display name, package name, icon and a lock flag that
 * AppListAdapter.toggle rewrites after each tap.
 */
package com.ln.lockapp.theapplock.applist;

import android.graphics.drawable.Drawable;

/**
 * One launchable app in the list.
 */
public class AppInfo {
    public String appName;
    public String packageName;
    public Drawable icon;
    public boolean locked;

    public AppInfo(String appName, String packageName, Drawable icon, boolean locked) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
        this.locked = locked;
    }
}
