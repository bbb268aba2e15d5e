/*
 * Holds one constant int identifier, named for an item's previous elevation.
 */
package android.support.v7.recyclerview;

public final class R$id {
    public static final int item_touch_helper_previous_elevation = 2131689480;
}
