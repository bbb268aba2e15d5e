package com.ln.lockapp.theapplock.locksystem.pin;

public interface PinEntryListener
{
    /**
     * Fired when pin is entered
     */
    void onPinEntered(String pin);
}
