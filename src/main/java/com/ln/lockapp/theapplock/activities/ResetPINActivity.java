/*
 * Sets a new PIN in two steps on one screen. In step 0, ConfirmPinClickListener checks the entry
 * and confirmNewPin keeps it as firstPin. The screen then switches to step 1, where
 * SavePinClickListener compares a second entry against it and saves on a match.
 * RetryPinClickListener returns to step 0 at any time by swapping the action button's listener
 * back.
 */
package com.ln.lockapp.theapplock.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.locksystem.pin.PinView;

public class ResetPINActivity extends Activity {
    PinView pinView;
    Activity activity;
    Button retryButton;
    Button actionButton;
    TextView messageView;
    /**
     * Latest entry from PinEnteredListener; it is null before any entry and again after each
     * switch to step 1.
     */
    String pin;
    /**
     * The entry accepted in step 0, which step 1 must match.
     */
    String firstPin;
    int pinStep = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_enter_pin);

        bindViews();
        setPinListener();
        setButtonListeners();
    }

    private void setPinListener() {
        pinView.setOnPINEnteredListener(new PinEnteredListener(this));
    }

    private void setButtonListeners() {
        retryButton.setOnClickListener(new RetryPinClickListener(this));
        actionButton.setOnClickListener(new ConfirmPinClickListener(this));
    }

    private void bindViews() {
        pinView = (PinView) findViewById(R.id.pinView);
        retryButton = (Button) findViewById(R.id.retryButton);
        actionButton = (Button) findViewById(R.id.actionButton);
        messageView = (TextView) findViewById(R.id.message);
    }

    /**
     * Only reached with a pin of at least four characters, as ConfirmPinClickListener checks.
     */
    final void confirmNewPin() {
        firstPin = pin;
        switchToConfirmStep();
    }

    private void switchToConfirmStep() {
        // Clears the view and pin so the second entry starts empty, and confirming with nothing
        // typed is a mismatch.
        pinView.clearPin();
        pin = null;
        pinStep = 1;
        messageView.setText(R.string.confirm_pin_message);
        actionButton.setText(R.string.confirm_pin);
        actionButton.setOnClickListener(new SavePinClickListener(this));
    }

    final void restartPinEntry() {
        pinStep = 0;
        pinView.clearPin();
        messageView.setText(R.string.enter_new_pin);
        actionButton.setText(R.string.update_pin);
        actionButton.setOnClickListener(new ConfirmPinClickListener(this));
    }
}
