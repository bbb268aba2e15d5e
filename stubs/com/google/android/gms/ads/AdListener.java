// Stand-in for the ad SDK's ad listener: no-op callbacks that subclasses override.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
