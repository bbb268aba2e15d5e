/*
 * Checks PIN entries from LockService's pin view against LockSettings.getPin().
 */
package com.ln.lockapp.theapplock.engine.lock;

import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.locksystem.pin.PinEntryListener;

class PinListener implements PinEntryListener {

    final LockService service;

    PinListener(LockService service){
        this.service = service;
    }

    @Override
    public void onPinEntered(String pin) {

        final String correctPin = LockSettings.getPin();

        // Only an entry as long as the stored PIN is judged: with "1234" stored, "12" does
        // nothing, "1235" resets with animation and "1234" unlocks.
        if(correctPin.length() == pin.length()){

            if(pin.equals(correctPin)) {
                service.removeOverlay();
                service.unlockAndNotify();
            } else {
                service.pinView.resetWithAnimation();
            }
        }
    }
}
