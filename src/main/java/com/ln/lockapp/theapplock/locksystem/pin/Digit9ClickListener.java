/*
 * Click listener for the 9 key: appends "9" to the owning PinView's pin, then refreshes its field
 * and listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class Digit9ClickListener implements View.OnClickListener {

    final PinView pinView;

    Digit9ClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin += "9";
        pinView.updatePinDisplay();
    }
}
