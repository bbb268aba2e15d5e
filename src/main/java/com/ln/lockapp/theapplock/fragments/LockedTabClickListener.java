/*
 * Switches the app list fragment to its locked tab when that tab is clicked; the click is ignored
 * until the list has loaded.
 */
package com.ln.lockapp.theapplock.fragments;

import android.view.View;

class LockedTabClickListener implements View.OnClickListener {
    final AppListFragment fragment;

    LockedTabClickListener(AppListFragment appListFragment) {
        this.fragment=appListFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showLockedApps();
    }
}
