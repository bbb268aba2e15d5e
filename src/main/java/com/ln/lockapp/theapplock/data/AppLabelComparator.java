/*
 * Sorts PackageInfo entries by application label, ignoring case by lowercasing both labels, and
 * uses the package manager of the InstalledAppLister that creates it.
 */
package com.ln.lockapp.theapplock.data;

import android.content.pm.PackageInfo;

import java.util.Comparator;

class AppLabelComparator
        implements Comparator {
    final InstalledAppLister owner;

    AppLabelComparator(InstalledAppLister appLister) {
        owner = appLister;
    }

    /**
     * Returns the String.compareTo result of the lowercased labels, so "Camera" against "clock"
     * compares "camera" with "clock" and Camera sorts first.
     */
    public int compareLabels(PackageInfo p1, PackageInfo p2) {
        String l1 = owner.packageManager.getApplicationLabel(p1.applicationInfo).toString().toLowerCase();
        String l2 = owner.packageManager.getApplicationLabel(p2.applicationInfo).toString().toLowerCase();

        return l1.compareTo(l2);
    }

    @Override
    public int compare(Object o, Object other) {
        return compareLabels((PackageInfo) o, (PackageInfo) other);
    }
}
