// Stand-in for an analytics SDK's session calls (a = pause, b = resume). Sends nothing; it only
// logs one line, e.g. "session pause MainActivity", under the tag "Analytics".
package com.b.a;

import android.content.Context;
import android.util.Log;

public class b {
    public static void a(Context context) {
        Log.d("Analytics", "session pause " + name(context));
    }

    public static void b(Context context) {
        Log.d("Analytics", "session resume " + name(context));
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
