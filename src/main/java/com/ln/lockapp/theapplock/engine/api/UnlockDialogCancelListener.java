/*
 * Finishes the dialog's activity when the dialog is cancelled, as by the back key, leaving the
 * package locked.
 */
package com.ln.lockapp.theapplock.engine.api;

import android.content.DialogInterface;

class UnlockDialogCancelListener implements DialogInterface.OnCancelListener {
    final UnlockAppDialogActivity activity;

    UnlockDialogCancelListener(UnlockAppDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
