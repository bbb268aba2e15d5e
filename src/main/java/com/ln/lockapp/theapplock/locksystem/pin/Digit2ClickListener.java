/*
 * Click listener for the 2 key: appends "2" to the owning PinView's pin, then refreshes its field
 * and listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class Digit2ClickListener implements View.OnClickListener {

    final PinView pinView;

    Digit2ClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin += "2";
        pinView.updatePinDisplay();
    }
}
