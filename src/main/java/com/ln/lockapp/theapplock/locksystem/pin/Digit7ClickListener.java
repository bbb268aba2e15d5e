/*
 * Click listener for the 7 key: appends "7" to the owning PinView's pin, then refreshes its field
 * and listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class Digit7ClickListener implements View.OnClickListener {

    final PinView pinView;

    Digit7ClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin += "7";
        pinView.updatePinDisplay();
    }
}
