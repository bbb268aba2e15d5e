package com.ln.lockapp.theapplock.util;

import com.mikepenz.crossfader.Crossfader;
import com.mikepenz.materialdrawer.interfaces.ICrossfader;

/**
 * Bridges the drawer callback to the crossfader. crossfade calls crossfader.crossFade, and isCrossfaded returns crossfader.isCrossFaded.
 */
public class CrossfaderDrawerCallback implements ICrossfader {

    private Crossfader crossfader;

    public CrossfaderDrawerCallback(Crossfader crossfader){
        this.crossfader = crossfader;
    }

    @Override
    public void crossfade() {
        crossfader.crossFade();
    }

    @Override
    public boolean isCrossfaded() {
        return crossfader.isCrossFaded();
    }
}
