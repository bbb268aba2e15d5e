/*
 * Builds the list of installed apps that have a launch intent, as AppInfo entries sorted by label.
 * Each entry carries its label, package name, icon and current locked state from LockSettings. The
 * package manager is taken from the context once in the constructor and shared with
 * AppLabelComparator, which reads it through the package-private field while sorting.
 */
package com.ln.lockapp.theapplock.data;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.ln.lockapp.theapplock.applist.AppInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class InstalledAppLister {
    private Context context;
    PackageManager packageManager;

    public InstalledAppLister(Context context){
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    public List getLaunchableApps(){
        List list = new ArrayList();
        List installedPackages = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);


        // Sorting runs before filtering, so labels are looked up during comparisons for every
        // installed package, including those dropped below.
        Collections.sort(installedPackages, new AppLabelComparator(this));

        for (Object o : installedPackages){
            PackageInfo pi = (PackageInfo) o;
            // this app itself is never listed
            String[] excludeList = {"com.magic.lock"};
            if(!packageManager.getApplicationLabel(pi.applicationInfo).equals("") && !pi.packageName.equals("")){
                // limit the list to launchable apps
                Intent intent = packageManager.getLaunchIntentForPackage(pi.packageName);
                if(intent != null){
                    ApplicationInfo ai = pi.applicationInfo;
                    String appName = packageManager.getApplicationLabel(ai).toString();
                    Drawable appIcon = packageManager.getApplicationIcon(ai);
                    String pkgName = pi.packageName;
                    // LockSettings.isLocked queries the shared database, so
                    // LockSettings.initDatabase must have run before this list is built.
                    AppInfo appInfo = new AppInfo(appName, pkgName, appIcon, LockSettings.isLocked(pkgName));
                    // The exclusion is checked after the AppInfo is built, so an excluded package
                    // still costs a label, icon and database lookup.
                    if(!Arrays.asList(excludeList).contains(pkgName)){
                        list.add(appInfo);
                    }
                }
            }
        }
        return list;
    }

}
