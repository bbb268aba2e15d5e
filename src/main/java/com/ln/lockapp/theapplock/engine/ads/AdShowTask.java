package com.ln.lockapp.theapplock.engine.ads;

import com.ln.lockapp.theapplock.data.LockSettings;

class AdShowTask implements Runnable {

    final SplashAdActivity activity;
    final String currentApp;

    AdShowTask (SplashAdActivity activity, String currentApp){
        this.activity = activity;
        this.currentApp = currentApp;
    }

    public void run() {

        if(activity.interstitial.isLoaded() && !LockSettings.isLocked(currentApp) && !currentApp.equals("com.magic.lock")) {
            // disable lock service for next immediately to allow ad unlocking
            LockSettings.enableDisableLockForNext();
            activity.interstitial.show();
        } else if (activity.interstitial.isLoaded() || activity.interstitial.isLoading()) {
            // waits while the ad loads, or until an unlocked app is in front; a failed load ends it
            activity.scheduleAd(100);
        }

    }

}
