/*
 * Click listener for the 4 key: appends "4" to the owning PinView's pin, then refreshes its field
 * and listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class Digit4ClickListener implements View.OnClickListener {

    final PinView pinView;

    Digit4ClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin += "4";
        pinView.updatePinDisplay();
    }
}
