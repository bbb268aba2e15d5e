/*
 * Index constants give each attribute's position in the RecyclerView int array.
 */
package android.support.v7.recyclerview;

public final class R$styleable {
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_layoutManager = 1;
    public static final int RecyclerView_reverseLayout = 3;
    public static final int RecyclerView_spanCount = 2;
    public static final int RecyclerView_stackFromEnd = 4;
    /**
     * Slot order must match the index constants above: spanCount sits at 2 and reverseLayout at 3.
     */
    public static final int[] RecyclerView = new int[]{16842948, R$attr.layoutManager, R$attr.spanCount, R$attr.reverseLayout, R$attr.stackFromEnd};
}
