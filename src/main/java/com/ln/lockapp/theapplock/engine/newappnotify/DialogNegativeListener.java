/*
 * Handles the dialog's refusing button by finishing the dialog activity; nothing is written to the
 * lock settings, so the new app stays unlocked.
 */
package com.ln.lockapp.theapplock.engine.newappnotify;

import android.content.DialogInterface;

class DialogNegativeListener implements DialogInterface.OnClickListener {
    final NewAppInstalledDialogActivity activity;

    DialogNegativeListener(NewAppInstalledDialogActivity newAppInstalledDialogActivity) {
        this.activity=newAppInstalledDialogActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
