/*
 * Turns launch and unlock broadcasts into an ad schedule: each "applocker.launch" bumps
 * AdCounter.launchCount, and on the ninth the count returns to 0 and adsSuppressed is set. The
 * next unlock of an app other than "com.magic.lock" clears the flag and opens the splash ad,
 * unless GeneralMobileDetector matches the device.
 */
package com.ln.lockapp.theapplock.engine.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ln.lockapp.theapplock.AppState;

public class AdSystemListener extends BroadcastReceiver {


    public AdSystemListener() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int launch;

        String action = intent.getAction();

        // The action must be non-null, since a switch on a null String throws
        // NullPointerException; any action other than the two named ones is handled like an
        // unlock.
        switch (action){
            case "applocker.launch":
                Log.d("lock count", "app launched");
                launch = 0;
                break;

            case "applocker.unlock":
                Log.d("lock count", "app unlock");
                launch = 1;
                break;

            default:
                launch = 1;
                break;
        }


        Log.d("lock count", ""+AdCounter.launchCount);

        if (launch == 1){
            if(AdCounter.adsSuppressed && !AppState.unlockedApp.equals("com.magic.lock") ){
                AdCounter.adsSuppressed = false;
                if(!GeneralMobileDetector.isGeneralMobile()) {
                    AdLauncher.launchSplashAd();
                }
            }
        } else {
            AdCounter.launchCount++;

            // Example: from 0, the ninth launch makes the count 9, sets the flag and puts the
            // count back to 0.
            if(AdCounter.launchCount >= 9){
                AdCounter.adsSuppressed = true;
                AdCounter.launchCount = 0;
            }
        }

    }
}
