/*
 * Starts SplashAdActivity from the application context to show an interstitial ad.
 */
package com.ln.lockapp.theapplock.engine.ads;

import android.content.Intent;

import com.ln.lockapp.theapplock.AppContext;

public class AdLauncher {


    public static void launchSplashAd(){
        final Intent ad_intent = new Intent(AppContext.context, SplashAdActivity.class);
        // NEW_TASK is needed because the context is not an Activity; the other flags keep the
        // splash out of history, recents and transition animation.
        ad_intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS|Intent.FLAG_ACTIVITY_NO_ANIMATION);
        AppContext.context.startActivity(ad_intent);
    }

}
