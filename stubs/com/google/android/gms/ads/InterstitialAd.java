// Stand-in for the ad SDK's full-screen ad, with no network: loadAd completes at once (isLoaded()
// turns true); show() uses up the ad and starts the ad screen (AdActivity) in this app's package,
// which calls the listener's onAdClosed() when the user leaves it. Loads and shows are logged
// under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InterstitialAd {
    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    // No ad server: the ad unit has no use here.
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

    // A load here completes at once, so none is ever in progress.
    public boolean isLoading() {
        return false;
    }

    public void show() {
        loaded = false;
        Log.d("Ads", "interstitial show");
        AdActivity.closeListener = adListener;
        context.startActivity(new Intent(context, AdActivity.class));
    }
}
