// Stand-in for the ad SDK's banner view, with no network: an empty View, sized by its layout,
// whose loadAd only logs "banner load" under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // A banner that never fails to load has nothing to tell its listener.
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
        Log.d("Ads", "banner load");
    }
}
