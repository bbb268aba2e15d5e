/*
 * Click listener that drops the last character of the owning PinView's pin, if any, then refreshes
 * the field and notifies the entry listener.
 */
package com.ln.lockapp.theapplock.locksystem.pin;

import android.view.View;

class BackspaceClickListener implements View.OnClickListener {

    final PinView pinView;

    BackspaceClickListener(PinView pinView) {
        this.pinView = pinView;
    }

    @Override
    public void onClick(View v) {
        pinView.pin = pinView.removeLastChar(pinView.pin);
        pinView.updatePinDisplay();
    }
}
