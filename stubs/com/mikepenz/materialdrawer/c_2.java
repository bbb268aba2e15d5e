// Stand-in for the navigation drawer library's built drawer: a vertical list of text rows, one
// per item; a tap selects the row and calls the d_2 listener with the row's position and item.
package com.mikepenz.materialdrawer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class c_2 {
    static final String KEY_SELECTION = "stub_drawer_selected_identifier";
    private static final int SELECTED_BACKGROUND = 0x22000000;
    private static final int DRAWER_BACKGROUND = 0xFFFAFAFA;

    private final List<com.mikepenz.materialdrawer.e.a.a_2> items;
    private final d_2 listener;
    private final LinearLayout view;
    private final List<TextView> rows = new ArrayList<TextView>();
    private int selectedPosition;

    c_2(Context context, List<com.mikepenz.materialdrawer.e.a.a_2> items, d_2 listener,
        int selectedIdentifier) {
        this.items = new ArrayList<com.mikepenz.materialdrawer.e.a.a_2>(items);
        this.listener = listener;
        this.selectedPosition = positionOf(selectedIdentifier);

        view = newList(context);
        for (int i = 0; i < this.items.size(); i++) {
            com.mikepenz.materialdrawer.e.a.a_2 item = this.items.get(i);
            CharSequence name = item.getNameRes() != 0 ? context.getText(item.getNameRes()) : "";
            TextView row = newRow(context, name, Gravity.CENTER_VERTICAL | Gravity.START);
            row.setOnClickListener(new RowClickListener(this, null, i));
            rows.add(row);
            view.addView(row);
        }
        refresh();
    }

    /** The drawer's view: a vertical LinearLayout whose children are the rows, in item order. */
    public View a() {
        return view;
    }

    /** Saves the selected item's identifier into the bundle and returns it. */
    public Bundle a(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        if (selectedPosition >= 0) {
            bundle.putInt(KEY_SELECTION, items.get(selectedPosition).getIdentifier());
        }
        return bundle;
    }

    // ---- stand-in internals shared with the mini drawer (m) ----

    List<com.mikepenz.materialdrawer.e.a.a_2> items() {
        return items;
    }

    int selectedPosition() {
        return selectedPosition;
    }

    /** Selects the row at position and calls the listener, as a tap on that row does. */
    void select(int position, View tapped) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        selectedPosition = position;
        refresh();
        if (listener != null) {
            listener.a(tapped, position, items.get(position));
        }
    }

    private int positionOf(int identifier) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getIdentifier() == identifier) {
                return i;
            }
        }
        return -1;
    }

    private void refresh() {
        for (int i = 0; i < rows.size(); i++) {
            style(rows.get(i), items.get(i), i == selectedPosition);
        }
    }

    static LinearLayout newList(Context context) {
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(DRAWER_BACKGROUND);
        return list;
    }

    static TextView newRow(Context context, CharSequence text, int gravity) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(gravity);
        row.setSingleLine(true);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = dp(context, 16);
        row.setPadding(pad, 0, pad, 0);
        row.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        return row;
    }

    /** Selected rows: selected text colour, bold, tinted background and View.isSelected(). */
    static void style(TextView row, com.mikepenz.materialdrawer.e.a.a_2 item, boolean selected) {
        row.setSelected(selected);
        row.setTextColor(selected ? item.getSelectedTextColor() : item.getTextColor());
        row.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        row.setBackgroundColor(selected ? SELECTED_BACKGROUND : Color.TRANSPARENT);
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
