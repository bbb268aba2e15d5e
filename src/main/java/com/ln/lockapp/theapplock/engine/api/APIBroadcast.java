/*
 * Serves requests broadcast by other apps: it either replies with the list of locked packages or
 * toggles the lock of one named package. When the stored PIN is "0", no request is served and
 * StartUpActivity opens instead; actions other than the two named ones are ignored.
 */
package com.ln.lockapp.theapplock.engine.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.ln.lockapp.theapplock.AppContext;
import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.activities.StartUpActivity;
import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.util.AppUtils;

public class APIBroadcast extends BroadcastReceiver {

    public void sendLockedAppsBroadcast(){

        // The reply goes out as a separate "lockedapps.request" broadcast from the application
        // context, not as a result of the incoming broadcast.
        Intent toLauncher = new Intent("lockedapps.request");
        toLauncher.putExtra("lockedapps", LockSettings.getLockedPackages());
        AppContext.context.sendBroadcast(toLauncher);

    }


    public APIBroadcast() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        Log.w("API ACTION", action);

        if(LockSettings.getPin().equals("0")){
            final Intent launchIntent = new Intent(context, StartUpActivity.class);
            context.startActivity(launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            switch (action){
                case "launcher.request":
                    sendLockedAppsBroadcast();
                    break;

                case "launcher.request.lock":
                    String packageName = intent.getStringExtra("lockthisapp");
                    String appLabel = AppUtils.getAppLabel(packageName);

                    // A locked package gets a confirmation dialog rather than an immediate unlock,
                    // while an unlocked one is locked at once and a toast shows its label followed
                    // by the locked string.
                    if(LockSettings.isLocked(packageName)){
                        context.startActivity(new Intent(context, UnlockAppDialogActivity.class).putExtra("packageName", packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } else {
                        LockSettings.lockApp(packageName);
                        Toast.makeText(context, appLabel + context.getString(R.string.locked), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    }
}
