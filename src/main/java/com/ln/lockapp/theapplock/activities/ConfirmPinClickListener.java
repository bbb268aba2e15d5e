/*
 * Checks the PIN typed in the first step of ResetPINActivity: no entry or one shorter than four
 * characters shows a toast and keeps the step, and anything else moves on to confirmation.
 */
package com.ln.lockapp.theapplock.activities;

import android.view.View;
import android.widget.Toast;

import com.ln.lockapp.theapplock.R;

class ConfirmPinClickListener implements View.OnClickListener {
    final ResetPINActivity activity;

    ConfirmPinClickListener(ResetPINActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // pin stays null until PinView reports an entry.
        if (activity.pin == null) {
            Toast.makeText(activity.activity, R.string.enter_error_message, Toast.LENGTH_SHORT).show();
        } else if(activity.pin.length()<4)
        {
            Toast.makeText(activity.activity, R.string.short_pin_error, Toast.LENGTH_SHORT).show();
        }
        else {
            activity.confirmNewPin();
        }
    }
}
