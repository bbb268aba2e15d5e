/*
 * Click listener for the 1 key: appends "1" to the owning PinView's pin, then refreshes its field
 * and listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class Digit1ClickListener implements View.OnClickListener {

    final PinView pinView;

    Digit1ClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin += "1";
        pinView.updatePinDisplay();
    }
}
