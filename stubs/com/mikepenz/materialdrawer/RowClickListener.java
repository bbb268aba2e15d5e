// Stand-in internals of the navigation drawer library: the click listener of a row of the drawer
// (c_2) or, when miniDrawer is set, of the mini drawer (m).
package com.mikepenz.materialdrawer;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final c_2 drawer;
    final m miniDrawer;
    final int position;

    RowClickListener(c_2 drawer, m miniDrawer, int position) {
        this.drawer = drawer;
        this.miniDrawer = miniDrawer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (miniDrawer != null) {
            miniDrawer.onRowTap(position, v);
        } else {
            drawer.select(position, v);
        }
    }
}
