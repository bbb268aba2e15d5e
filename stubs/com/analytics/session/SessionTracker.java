// Stand-in for an analytics SDK's session tracker. Sends nothing; it only logs one line, e.g.
// "session resume SplashAdActivity", under the tag "Analytics".
package com.analytics.session;

import android.content.Context;
import android.util.Log;

public class SessionTracker {
    public static void onPause(Context context) {
        Log.d("Analytics", "session pause " + name(context));
    }

    public static void onResume(Context context) {
        Log.d("Analytics", "session resume " + name(context));
    }

    private static String name(Context context) {
        return context == null ? "null" : context.getClass().getSimpleName();
    }
}
