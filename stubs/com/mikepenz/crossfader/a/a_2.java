// Stand-in for the crossfader library's unit helper: converts dp to pixels.
package com.mikepenz.crossfader.a;

import android.content.Context;

public class a_2 {
    public static float a(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
