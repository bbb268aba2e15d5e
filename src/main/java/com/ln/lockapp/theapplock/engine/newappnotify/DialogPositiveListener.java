/*
 * Locks the newly installed app when the user accepts the prompt, shows a short confirmation toast
 * and then finishes the dialog activity.
 */
package com.ln.lockapp.theapplock.engine.newappnotify;

import android.content.DialogInterface;
import android.widget.Toast;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.data.LockSettings;

class DialogPositiveListener implements DialogInterface.OnClickListener {
    final NewAppInstalledDialogActivity activity;
    final String packageName;
    final String appLabel;
    DialogPositiveListener(NewAppInstalledDialogActivity dialogActivity,String packageName,String appLabel){
        this.activity=dialogActivity;
        this.packageName=packageName;
        this.appLabel=appLabel;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The package name and label were captured at construction, so the toast can still show
        // the label while the activity closes right after.
        LockSettings.lockApp(packageName);
        Toast.makeText(activity.activity,appLabel+ activity.getString(R.string.has_been_locked_for_you),Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
