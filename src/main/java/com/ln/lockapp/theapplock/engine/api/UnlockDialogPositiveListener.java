/*
 * Confirms the unlock: it removes the lock from the package, shows a toast of the label followed
 * by the unlocked string, then finishes the dialog activity.
 */
package com.ln.lockapp.theapplock.engine.api;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.data.LockSettings;

class UnlockDialogPositiveListener implements DialogInterface.OnClickListener {
    final UnlockAppDialogActivity activity;
    final String packageName;
    final String label;

    UnlockDialogPositiveListener(UnlockAppDialogActivity activity, String packageName, String label) {
        this.activity = activity;
        this.packageName = packageName;
        this.label = label;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LockSettings.unlockApp(packageName);
        // activity.self is the same activity, used here as the toast context.
        Toast.makeText(activity.self, label + activity.getString(R.string.unlocked), Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
