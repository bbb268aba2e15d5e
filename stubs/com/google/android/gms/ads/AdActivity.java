// Stand-in for the ad SDK's full-screen ad screen, which runs in the app's own package: a plain
// placeholder (one solid colour and the word "Ad") that InterstitialAd.show() starts. Back
// finishes it and tells the shown ad's listener onAdClosed(). No network, no timers.
package com.google.android.gms.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class AdActivity extends Activity {
    // the listener of the ad that show() put on screen
    static AdListener closeListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView placeholder = new TextView(this);
        placeholder.setText("Ad");
        placeholder.setTextSize(48);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(0xFF3949AB);
        placeholder.setGravity(Gravity.CENTER);
        setContentView(placeholder);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (closeListener != null) {
            closeListener.onAdClosed();
        }
    }
}
