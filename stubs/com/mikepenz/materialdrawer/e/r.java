// Stand-in for the navigation drawer library's primary drawer item: a name (string resource),
// an icon, an identifier and two text colours, set through chained calls.
package com.mikepenz.materialdrawer.e;

import com.mikepenz.materialdrawer.e.a.d;

public class r implements d {
    private static final int DEFAULT_TEXT = 0xDE000000;

    private int nameRes;
    private com.mikepenz.fontawesome_typeface_library.a_2 icon;
    private int identifier = -1;
    private int textColor = DEFAULT_TEXT;
    private int selectedTextColor = DEFAULT_TEXT;

    /** Name shown in the drawer row, as a string resource. */
    public r b(int nameRes) {
        this.nameRes = nameRes;
        return this;
    }

    public r a(com.mikepenz.fontawesome_typeface_library.a_2 icon) {
        this.icon = icon;
        return this;
    }

    /** Identifier; the builder's f_2.a(int) and saved selections refer to items by it. */
    public r a(int identifier) {
        this.identifier = identifier;
        return this;
    }

    /** Text colour of the row when it is not selected. */
    public r c(int colour) {
        this.textColor = colour;
        return this;
    }

    /** Text colour of the row when it is selected. */
    public r d(int colour) {
        this.selectedTextColor = colour;
        return this;
    }

    @Override public int getIdentifier() { return identifier; }
    @Override public int getNameRes() { return nameRes; }
    @Override public com.mikepenz.fontawesome_typeface_library.a_2 getIcon() { return icon; }
    @Override public int getTextColor() { return textColor; }
    @Override public int getSelectedTextColor() { return selectedTextColor; }
}
