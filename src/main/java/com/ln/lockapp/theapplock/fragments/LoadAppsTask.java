/*
 * Loads the launchable app list off the main thread while the fragment shows a progress bar. Then,
 * on the main thread, it shows the list and finishes the fragment's setup. It writes straight into
 * the fragment's package-visible fields.
 */
package com.ln.lockapp.theapplock.fragments;

import android.os.AsyncTask;
import android.view.View;

import com.ln.lockapp.theapplock.applist.AppListAdapter;
import com.ln.lockapp.theapplock.data.InstalledAppLister;

class LoadAppsTask extends AsyncTask<Void,Integer,Void>{
    final AppListFragment fragment;

    LoadAppsTask(AppListFragment appListFragment) {
        this.fragment=appListFragment;
    }
    @Override
    protected Void doInBackground(Void... voids) {
        // Runs on a background thread; the result goes into fragment.apps rather than being
        // returned.
        fragment.apps=new InstalledAppLister(fragment.getActivity()).getLaunchableApps();
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        fragment.recyclerView.setVisibility(View.VISIBLE);
        fragment.contentLayout.setVisibility(View.VISIBLE);
        fragment.progressBar.setVisibility(View.GONE);
        fragment.adapter = new AppListAdapter(fragment.apps,fragment.getActivity());
        fragment.recyclerView.setAdapter(fragment.adapter);
        // The receiver, the locked count and the search menu are set up only here, after apps
        // exists, because the fragment's filters need it.
        fragment.registerLockStateReceiver();
        fragment.refreshLockedCount();
        fragment.setHasOptionsMenu(true);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        fragment.recyclerView.setVisibility(View.GONE);
        fragment.contentLayout.setVisibility(View.GONE);
        fragment.progressBar.setVisibility(View.VISIBLE);
    }
}
