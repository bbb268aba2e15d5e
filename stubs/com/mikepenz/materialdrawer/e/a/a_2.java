// Stand-in for the navigation drawer library's drawer item type. The getters are stand-in
// internals that the drawer (c_2) and mini drawer (m) stand-ins read to draw rows.
package com.mikepenz.materialdrawer.e.a;

public interface a_2 {
    int getIdentifier();

    int getNameRes();

    com.mikepenz.fontawesome_typeface_library.a_2 getIcon();

    int getTextColor();

    int getSelectedTextColor();
}
