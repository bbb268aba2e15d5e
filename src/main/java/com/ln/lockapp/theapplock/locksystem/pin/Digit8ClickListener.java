/*
 * Click listener for the 8 key: appends "8" to the owning PinView's pin, then refreshes its field
 * and listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class Digit8ClickListener implements View.OnClickListener {

    final PinView pinView;

    Digit8ClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin += "8";
        pinView.updatePinDisplay();
    }
}
