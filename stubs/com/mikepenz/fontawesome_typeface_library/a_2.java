// Stand-in for the icon font library's icon enum: only the icons MainActivity puts on drawer items.
// There is no font here; the mini drawer shows the initial of the icon's name instead.
package com.mikepenz.fontawesome_typeface_library;

public enum a_2 {
    faw_lock, faw_shield, faw_cog, faw_thumbs_up, faw_info_circle
}
