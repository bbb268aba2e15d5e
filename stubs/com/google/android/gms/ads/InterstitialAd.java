// Stand-in for the ad SDK's full-screen ad, with no network: loadAd completes at once (isLoaded()
// turns true); show() displays nothing, uses up the ad and calls the listener's onAdClosed().
// Loads and shows are logged under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private AdListener adListener;
    private boolean loaded;

    // No ad server: the context and the ad unit have no use here.
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        Log.d("Ads", "interstitial load");
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            Log.d("Ads", "interstitial show skipped, not loaded");
            return;
        }
        loaded = false;
        Log.d("Ads", "interstitial show");
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
