/*
 * Starts or stops LockService for each "applocker.launch" broadcast: an unlocked app stops it,
 * which removes the overlay, while a locked app, or "com.magic.lock", starts it and is recorded in
 * AppState.lockedApp for the later unlock broadcast.
 */
package com.ln.lockapp.theapplock.engine.lock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ln.lockapp.theapplock.AppState;
import com.ln.lockapp.theapplock.data.LockSettings;

public class AppLaunchReceiver extends BroadcastReceiver {


    public AppLaunchReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {


        final String launched_app = intent.getExtras().getString("launched_app", "appname");

        Log.i("applock", "launch broadcast taken: " + launched_app);


        final Intent serviceIntent = new Intent(context, LockService.class);

        if(!LockSettings.isLocked(launched_app) && !launched_app.equals("com.magic.lock")){

            context.stopService(serviceIntent);
        } else {
            Log.i("applock", "locked app detected: " + launched_app);

            serviceIntent.putExtra("locked_app", launched_app);
            // If the service already runs, this only delivers onStartCommand, so onCreate does not
            // add a second overlay.
            context.startService(serviceIntent);

            AppState.lockedApp = launched_app;
        }
    }
}
