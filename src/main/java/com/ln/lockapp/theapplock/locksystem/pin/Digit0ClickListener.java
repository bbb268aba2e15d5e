/*
 * Click listener for the 0 key: appends "0" to the owning PinView's pin, then refreshes its field
 * and listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class Digit0ClickListener implements View.OnClickListener {

    final PinView pinView;

    Digit0ClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin += "0";
        pinView.updatePinDisplay();
    }
}
