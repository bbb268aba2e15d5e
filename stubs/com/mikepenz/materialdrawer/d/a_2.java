// Stand-in for the navigation drawer library's crossfader callback used by the mini drawer:
// a() switches between full and mini drawer, b() tells whether the full drawer shows.
package com.mikepenz.materialdrawer.d;

public interface a_2 {
    void a();

    boolean b();
}
