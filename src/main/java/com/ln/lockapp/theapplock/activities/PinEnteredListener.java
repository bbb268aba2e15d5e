/*
 * Copies every PIN the PinView reports into ResetPINActivity.pin, the value the confirm and save
 * listeners later check.
 */
package com.ln.lockapp.theapplock.activities;

import com.ln.lockapp.theapplock.locksystem.pin.PinEntryListener;

class PinEnteredListener implements PinEntryListener {
    final ResetPINActivity activity;

    PinEnteredListener(ResetPINActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPinEntered(String enteredPin) {
        activity.pin = enteredPin;
    }
}
