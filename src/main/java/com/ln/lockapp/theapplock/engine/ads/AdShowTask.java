package com.ln.lockapp.theapplock.engine.ads;

import com.ln.lockapp.theapplock.data.LockSettings;

class AdShowTask implements Runnable {

    final SplashAdActivity activity;
    final String adId;

    AdShowTask (SplashAdActivity activity, String adId){
        this.activity = activity;
        this.adId = adId;
    }

    public void run() {

        if(activity.interstitial.isLoaded() && !LockSettings.isLocked(adId) && !adId.equals("com.magic.lock")) {
            // disable lock service for next immediately to allow ad unlocking
            LockSettings.enableDisableLockForNext();
            activity.interstitial.show();
        } else if (activity.interstitial.isLoaded() || activity.interstitial.isLoading()) {
            // waits while the ad loads, or until an unlocked app is in front; a failed load ends it
            activity.scheduleAd(100);
        }

    }

}
