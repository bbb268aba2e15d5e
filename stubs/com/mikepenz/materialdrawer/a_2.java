// Stand-in for the navigation drawer library's account header. MainActivity only passes null
// around, so the type carries nothing.
package com.mikepenz.materialdrawer;

public class a_2 {
}
