/*
 * Constant int identifiers for three dimension values, named for the item touch helper's drag
 * scrolling and swipe velocity.
 */
package android.support.v7.recyclerview;

public final class R$dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131361878;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131361879;
    public static final int item_touch_helper_swipe_escape_velocity = 2131361880;
}
