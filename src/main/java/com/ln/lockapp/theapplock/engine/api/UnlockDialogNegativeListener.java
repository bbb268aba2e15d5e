/*
 * Finishes the dialog's activity when the cancel button is pressed, without changing the package's
 * lock state.
 */
package com.ln.lockapp.theapplock.engine.api;

import android.content.DialogInterface;

class UnlockDialogNegativeListener implements DialogInterface.OnClickListener {
    final UnlockAppDialogActivity activity;

    UnlockDialogNegativeListener(UnlockAppDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
