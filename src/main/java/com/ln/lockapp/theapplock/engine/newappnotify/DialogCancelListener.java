/*
 * Closes the new-app dialog activity when its dialog is cancelled, so a dismissed prompt does not
 * leave an empty activity on screen.
 */
package com.ln.lockapp.theapplock.engine.newappnotify;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final NewAppInstalledDialogActivity activity;

    DialogCancelListener(NewAppInstalledDialogActivity newAppInstalledDialogActivity) {
        this.activity=newAppInstalledDialogActivity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
