/*
 * Opens the lock prompt for a fresh install that is not yet locked, and only when the
 * notify-new-app setting is on.
 */
package com.ln.lockapp.theapplock.engine.newappnotify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ln.lockapp.theapplock.data.LockSettings;

public class PackageInstalledReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent data is a package URI, so its scheme-specific part is the bare package name.
        String packageName=intent.getData().getEncodedSchemeSpecificPart();
        // Updates (EXTRA_REPLACING true) are skipped, so only first installs prompt.
        boolean updating=intent.getBooleanExtra(Intent.EXTRA_REPLACING,false);
        if(!LockSettings.isLocked(packageName)&&!updating&&LockSettings.isNotifyNewAppInstalled()){
            LockSettings.enableDisableLockForNext();
            // FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an activity.
            context.startActivity(new Intent(context,NewAppInstalledDialogActivity.class)
                    .putExtra("packageName",packageName)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
