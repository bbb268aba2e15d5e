// Stand-in for an analytics SDK's session calls (a = pause, b = resume). Sends nothing; it logs
// the same line as the SessionTracker stand-in, e.g. "session pause MainActivity".
package com.b.a;

import android.content.Context;

import com.analytics.session.SessionTracker;

public class b {
    public static void a(Context context) {
        SessionTracker.onPause(context);
    }

    public static void b(Context context) {
        SessionTracker.onResume(context);
    }
}
