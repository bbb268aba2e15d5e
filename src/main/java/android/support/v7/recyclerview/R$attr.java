/*
 * Constant int identifiers for four layout attributes, which the RecyclerView array in R$styleable
 * refers to.
 */
package android.support.v7.recyclerview;

public final class R$attr {
    public static final int layoutManager = 2130772306;
    public static final int reverseLayout = 2130772308;
    public static final int spanCount = 2130772307;
    public static final int stackFromEnd = 2130772309;
}
