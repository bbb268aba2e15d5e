/*
 * Reloads the interstitial of its SplashAdActivity whenever the shown ad is closed, so AdShowTask
 * can find a fresh one loaded.
 */
package com.ln.lockapp.theapplock.engine.ads;

import com.google.android.gms.ads.AdListener;

class SplashAdListener extends AdListener {

    final SplashAdActivity activity;

    SplashAdListener(SplashAdActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
    activity.loadInterstitial();
    }
}
