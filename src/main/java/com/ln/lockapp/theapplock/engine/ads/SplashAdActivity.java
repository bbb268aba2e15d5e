/*
 * Shows an interstitial without a visible screen of its own: onCreate builds the ad, starts
 * loading it, posts an AdShowTask with no delay and then finishes at once. The task, holding this
 * activity, retries in 100 ms steps until the ad is loaded and the front app is unlocked, and
 * SplashAdListener reloads the ad after it closes.
 */
package com.ln.lockapp.theapplock.engine.ads;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ln.lockapp.theapplock.AppState;

public class SplashAdActivity extends AppCompatActivity {


    InterstitialAd interstitial;



    final void loadInterstitial(){

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Begin loading your interstitial.
        interstitial.loadAd(adRequest);

    }

    final void scheduleAd(final int delay){

        // The handler binds to the calling thread's looper, and the task captures
        // AppState.currentApp as it is when scheduled, not when it runs.
        new Handler().postDelayed(new AdShowTask(this, AppState.currentApp), delay);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        Log.d("lock count", "show ad 2");

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        interstitial.setAdListener(new SplashAdListener(this));
        loadInterstitial();

        scheduleAd(0);

        // Finishing does not cancel the posted task, which keeps using interstitial afterwards.
        SplashAdActivity.this.finish();


    }

    @Override
    public void onPause() {
        super.onPause();
        com.analytics.session.SessionTracker.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.analytics.session.SessionTracker.onResume(this);
    }


}
