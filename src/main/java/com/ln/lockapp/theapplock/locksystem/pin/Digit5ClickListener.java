/*
 * Click listener for the 5 key: appends "5" to the owning PinView's pin, then refreshes its field
 * and listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class Digit5ClickListener implements View.OnClickListener {

    final PinView pinView;

    Digit5ClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin += "5";
        pinView.updatePinDisplay();
    }
}
