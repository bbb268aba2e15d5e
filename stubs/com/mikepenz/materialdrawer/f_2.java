// Stand-in for the navigation drawer library's builder: collects the activity, items, start
// selection and click listener, and b() builds the drawer (c_2) as a plain vertical list.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class f_2 {
    private Activity activity;
    private final List<com.mikepenz.materialdrawer.e.a.a_2> items =
            new ArrayList<com.mikepenz.materialdrawer.e.a.a_2>();
    private int startIdentifier = -1;
    private d_2 listener;
    private Bundle savedState;

    public f_2 a(Activity activity) {
        this.activity = activity;
        return this;
    }

    // The toolbar, the two window/toggle flags and the account header (MainActivity passes null)
    // have no use in this stand-in: no hamburger toggle, no header.
    public f_2 a(Toolbar toolbar) {
        return this;
    }

    public f_2 b(boolean flag) {
        return this;
    }

    public f_2 a(boolean flag) {
        return this;
    }

    /** Identifier of the item selected at start (a saved selection from a(Bundle) wins). */
    public f_2 a(int identifier) {
        this.startIdentifier = identifier;
        return this;
    }

    public f_2 a(a_2 accountHeader) {
        return this;
    }

    public f_2 a(com.mikepenz.materialdrawer.e.a.a_2... drawerItems) {
        items.addAll(Arrays.asList(drawerItems));
        return this;
    }

    public f_2 a(d_2 listener) {
        this.listener = listener;
        return this;
    }

    /** State saved by c_2.a(Bundle); null means a fresh start. */
    public f_2 a(Bundle savedState) {
        this.savedState = savedState;
        return this;
    }

    /** Builds the drawer. The start selection only marks its row; the listener is not called. */
    public c_2 b() {
        int identifier = startIdentifier;
        if (savedState != null && savedState.containsKey(c_2.KEY_SELECTION)) {
            identifier = savedState.getInt(c_2.KEY_SELECTION);
        }
        return new c_2(activity, items, listener, identifier);
    }
}
