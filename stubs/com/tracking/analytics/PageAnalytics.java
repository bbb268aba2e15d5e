// Stand-in for an analytics SDK's page tracking. Sends nothing; it only logs one line, e.g.
// "page start AboutFragment", under the tag "Analytics".
package com.tracking.analytics;

import android.util.Log;

public class PageAnalytics {
    public static void onPageStart(String page) {
        Log.d("Analytics", "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.d("Analytics", "page end " + page);
    }
}
