/*
 * Forwards a row tap to AppListAdapter.toggle with the holder's position at tap time, not at bind
 * time, so a row moved since binding still toggles its own app.
 */
package com.ln.lockapp.theapplock.applist;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Toggles the lock of the app in the tapped row.
 */
class AppRowClickListener implements View.OnClickListener {
    final AppListAdapter adapter;
    final RecyclerView.ViewHolder holder;

    AppRowClickListener(AppListAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.toggle(holder.getAdapterPosition());
    }
}
