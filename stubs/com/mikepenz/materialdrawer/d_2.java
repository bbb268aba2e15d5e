// Stand-in for the navigation drawer library's item-click listener: called with the tapped row's
// view, its position in the item list (0-based) and its item. The return value is not used here.
package com.mikepenz.materialdrawer;

import android.view.View;

public interface d_2 {
    boolean a(View view, int position, com.mikepenz.materialdrawer.e.a.a_2 item);
}
