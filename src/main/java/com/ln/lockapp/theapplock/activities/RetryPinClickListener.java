/*
 * Sends the retry button to ResetPINActivity.restartPinEntry, which brings back step 0 with a
 * cleared PinView.
 */
package com.ln.lockapp.theapplock.activities;

import android.view.View;

class RetryPinClickListener implements View.OnClickListener {
    final ResetPINActivity activity;

    RetryPinClickListener(ResetPINActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.restartPinEntry();
    }
}
