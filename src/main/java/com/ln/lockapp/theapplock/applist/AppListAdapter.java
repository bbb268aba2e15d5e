/*
 * Shows a list of AppInfo entries in a RecyclerView and lets a tap on a row flip that app's lock.
 * Each view holder attaches an AppRowClickListener, which calls toggle with the row's current
 * adapter position. toggle changes the stored lock through LockSettings, reads the result back
 * into the entry, redraws that row and broadcasts the new state.
 */
package com.ln.lockapp.theapplock.applist;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.data.LockSettings;

import java.util.List;

/**
 * One row per app: icon, name and lock state. A tap on a row toggles that app's lock and sends
 * "APP_LOCKED" or "APP_UNLOCKED", which AppListFragment counts.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> {
    /**
     * Raw List, so each get is cast back to AppInfo.
     */
    private final List apps;
    private final Context context;

    public AppListAdapter(List apps, Context context) {
        this.apps = apps;
        this.context = context;
    }

    @Override
    public AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.app_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        AppInfo appInfo = (AppInfo) apps.get(position);
        holder.icon.setImageDrawable(appInfo.icon);
        holder.name.setText(appInfo.appName);
        holder.locked.setChecked(appInfo.locked);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    final void toggle(int position) {
        AppInfo appInfo = (AppInfo) apps.get(position);
        LockSettings.toggleLock(appInfo.packageName);
        // Reads the lock back from LockSettings instead of negating the flag, so the row shows
        // what was stored even if the entry's flag was stale.
        appInfo.locked = LockSettings.isLocked(appInfo.packageName);
        notifyItemChanged(position);
        // The action follows the stored state: a tap that locks sends APP_LOCKED, and one that
        // unlocks sends APP_UNLOCKED.
        context.sendBroadcast(new Intent(appInfo.locked ? "APP_LOCKED" : "APP_UNLOCKED"));
    }

    class AppViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final CheckBox locked;

        AppViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.app_icon);
            name = (TextView) itemView.findViewById(R.id.app_name);
            locked = (CheckBox) itemView.findViewById(R.id.app_locked);
            // One listener per holder. It holds the holder rather than a position, so the position
            // is looked up at tap time.
            itemView.setOnClickListener(new AppRowClickListener(AppListAdapter.this, this));
        }
    }
}
