/*
 * An accessibility service that watches window-state changes and broadcasts "applocker.launch"
 * with the new front package, which AppLaunchReceiver uses to start or stop the lock. It also
 * stores that package in AppState.currentApp and in foregroundPackage. Windows of "android" and
 * "com.android.systemui" never trigger a broadcast and never replace lastPackage.
 */
package com.ln.lockapp.theapplock.engine.lock;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.ln.lockapp.theapplock.AppState;

public class ForegroundMonitor extends AccessibilityService {

    public static String foregroundPackage;

    /**
     * Last non-system package seen; a repeat of it sends nothing, so going from app A to the
     * system UI and back to A broadcasts only once.
     */
    private String lastPackage = "NONE";


    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {

        if(event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {

            Log.d("activitytest","onAccessibilityEvent with window state changed");
            try {

                // A null package name throws here and is only printed by the catch below.
                foregroundPackage = event.getPackageName().toString();


                Log.d("switched package", foregroundPackage);
                Log.d("switched activity", foregroundPackage);


                // exclude android system, system UI, and apps that have already caused a broadcast
                if (!foregroundPackage.equals(lastPackage) && !foregroundPackage.equals("android") && !foregroundPackage.equals("com.android.systemui")) {

                    final Intent applaunch_intent = new Intent();
                    applaunch_intent.setAction("applocker.launch");
                    applaunch_intent.putExtra("launched_app", foregroundPackage);
                    AppState.currentApp = foregroundPackage;
                    sendBroadcast(applaunch_intent);
                }

                // do not store senseless values as they lead to resent broadcasts
                if (!foregroundPackage.equals("android") && !foregroundPackage.equals("com.android.systemui")) {
                    lastPackage = foregroundPackage;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onInterrupt() {

    }
}
