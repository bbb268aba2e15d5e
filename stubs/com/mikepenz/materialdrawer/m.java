// Stand-in for the navigation drawer library's mini drawer: the full drawer's items as narrow
// rows (the initial of each icon's name), kept in step with the full drawer's selection.
package com.mikepenz.materialdrawer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class m {
    private c_2 drawer;
    private com.mikepenz.materialdrawer.d.a_2 callback;
    private final List<TextView> rows = new ArrayList<TextView>();
    private int selectedPosition = -1;

    public m a(c_2 drawer) {
        this.drawer = drawer;
        return this;
    }

    // The flag and the account header (null in MainActivity) have no use in this stand-in.
    public m a(boolean flag) {
        return this;
    }

    public m a(a_2 accountHeader) {
        return this;
    }

    /** Builds the mini drawer's view: a vertical LinearLayout whose children are the rows. */
    public View a(Context context) {
        LinearLayout view = c_2.newList(context);
        rows.clear();
        List<com.mikepenz.materialdrawer.e.a.a_2> items = drawer.items();
        for (int i = 0; i < items.size(); i++) {
            TextView row = c_2.newRow(context, label(context, items.get(i)), Gravity.CENTER);
            row.setOnClickListener(new RowClickListener(drawer, this, i));
            rows.add(row);
            view.addView(row);
        }
        selectedPosition = drawer.selectedPosition();
        refresh();
        return view;
    }

    /** The crossfader callback, used to switch to the full drawer after a tap on a mini row. */
    public void a(com.mikepenz.materialdrawer.d.a_2 callback) {
        this.callback = callback;
    }

    /**
     * Marks the item's row selected to follow the full drawer, and folds the full drawer back to
     * this one after a tap on it; false = event not consumed.
     */
    public boolean c(com.mikepenz.materialdrawer.e.a.a_2 item) {
        if (drawer != null) {
            int position = drawer.items().indexOf(item);
            if (position >= 0) {
                selectedPosition = position;
                refresh();
            }
        }
        if (callback != null && callback.b()) {
            callback.a();
        }
        return false;
    }

    void onRowTap(int position, View tapped) {
        // Select through the full drawer, so its listener (fragment swap) runs.
        drawer.select(position, tapped);
        selectedPosition = position;
        refresh();
        // b() is true when the full drawer shows; switch to it only from the mini drawer.
        if (callback != null && !callback.b()) {
            callback.a();
        }
    }

    private void refresh() {
        List<com.mikepenz.materialdrawer.e.a.a_2> items = drawer.items();
        for (int i = 0; i < rows.size(); i++) {
            c_2.style(rows.get(i), items.get(i), i == selectedPosition);
        }
    }

    private static String label(Context context, com.mikepenz.materialdrawer.e.a.a_2 item) {
        String name;
        if (item.getIcon() != null) {
            name = item.getIcon().name();
            if (name.startsWith("faw_")) {
                name = name.substring(4);
            }
        } else {
            name = item.getNameRes() != 0 ? context.getString(item.getNameRes()) : "";
        }
        return name.isEmpty() ? "" : name.substring(0, 1).toUpperCase(Locale.ROOT);
    }
}
