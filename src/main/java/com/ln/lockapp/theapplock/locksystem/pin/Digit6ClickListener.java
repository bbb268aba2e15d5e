/*
 * Click listener for the 6 key: appends "6" to the owning PinView's pin, then refreshes its field
 * and listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class Digit6ClickListener implements View.OnClickListener {

    final PinView pinView;

    Digit6ClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin += "6";
        pinView.updatePinDisplay();
    }
}
