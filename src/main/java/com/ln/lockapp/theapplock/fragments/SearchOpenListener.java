/*
 * Returns the list to the all tab when the search box opens, so a search starts from every app.
 */
package com.ln.lockapp.theapplock.fragments;

import android.view.View;

class SearchOpenListener implements View.OnClickListener {
    final AppListFragment fragment;
    SearchOpenListener(AppListFragment appListFragment){
        this.fragment=appListFragment;
    }
    @Override
    public void onClick(View v) {
        fragment.showAllApps();
    }
}
