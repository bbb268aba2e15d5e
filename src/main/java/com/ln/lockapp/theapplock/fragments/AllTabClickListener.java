/*
 * Switches the app list fragment to its all-apps tab when the all tab is clicked.
 */
package com.ln.lockapp.theapplock.fragments;

import android.view.View;

class AllTabClickListener implements View.OnClickListener {
    final AppListFragment fragment;

    AllTabClickListener(AppListFragment appListFragment) {
        this.fragment=appListFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAllApps();
    }
}
