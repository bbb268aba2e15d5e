/*
 * Click listener for the 3 key: appends "3" to the owning PinView's pin, then refreshes its field
 * and listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class Digit3ClickListener implements View.OnClickListener {

    final PinView pinView;

    Digit3ClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin += "3";
        pinView.updatePinDisplay();
    }
}
