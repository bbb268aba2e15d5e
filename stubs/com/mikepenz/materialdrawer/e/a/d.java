// Stand-in for the navigation drawer library's selectable-item type; MainDrawerListener only
// switches fragments for items of this type (the item r is one).
package com.mikepenz.materialdrawer.e.a;

public interface d extends a_2 {
}
