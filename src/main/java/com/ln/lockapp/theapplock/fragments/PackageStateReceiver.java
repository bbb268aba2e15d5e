/*
 * Refreshes the fragment's locked count on each lock or unlock broadcast it is registered for; the
 * list itself is not rebuilt.
 */
package com.ln.lockapp.theapplock.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class PackageStateReceiver extends BroadcastReceiver {
    final AppListFragment fragment;
    PackageStateReceiver(AppListFragment appListFragment){
        this.fragment=appListFragment;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.refreshLockedCount();
        Log.d("receive","receive");
    }
}
