/*
 * Handles the action button in the confirm step: a match with the first entry saves the PIN
 * through LockSettings, shows success and closes ResetPINActivity.
 */
package com.ln.lockapp.theapplock.activities;

import android.view.View;
import android.widget.Toast;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.data.LockSettings;

class SavePinClickListener implements View.OnClickListener {
    final ResetPINActivity activity;

    SavePinClickListener(ResetPINActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // firstPin is always set here, because this listener is only installed by
        // switchToConfirmStep after confirmNewPin.
        if (activity.firstPin.equals(activity.pin)) {
            LockSettings.setPin(activity.pin);
            Toast.makeText(activity.activity, R.string.success, Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // A mismatch only shows a toast; the listener stays, so the user can enter again or
            // press retry. A null pin, as right after the switch, also lands here.
            Toast.makeText(activity.activity, R.string.pins_did_not_match_message, Toast.LENGTH_SHORT).show();
        }
    }
}
