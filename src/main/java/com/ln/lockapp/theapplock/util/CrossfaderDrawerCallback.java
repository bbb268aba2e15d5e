package com.ln.lockapp.theapplock.util;

/**
 * Bridges the drawer callback to the crossfader. a calls crossfader.f, and b returns crossfader.e.
 */
public class CrossfaderDrawerCallback implements com.mikepenz.materialdrawer.d.a_2 {

    private com.mikepenz.crossfader.a_2 crossfader;

    public CrossfaderDrawerCallback(com.mikepenz.crossfader.a_2 crossfader){
        this.crossfader = crossfader;
    }

    @Override
    public void a() {
        crossfader.f();
    }

    @Override
    public boolean b() {
        return crossfader.e();
    }
}
