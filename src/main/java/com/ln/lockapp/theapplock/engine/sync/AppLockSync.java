/*
 * Runs a one-time migration when the stored last version code differs from the installed one, then
 * always records the installed code. Only a last version of 0 has a step: if a "mail" preference
 * is set and the version-one update is not marked complete, locked apps are restored from the
 * space-separated "lockedappskey" string.
 */
package com.ln.lockapp.theapplock.engine.sync;

import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.data.PrefsHelper;
import com.ln.lockapp.theapplock.util.AppUtils;

public class AppLockSync {

    private static int currentVersion;
    private static int lastVersion;


    public static void sync(){
        lastVersion = LockSettings.getLastAppVersion();

        currentVersion = AppUtils.getCurrentVersionCode();

        if(lastVersion != currentVersion){

            switch (lastVersion){
                case 0:
                    initZeroState();
                    if(isMailEnabled()){
                        if(!LockSettings.isVersionOneUpdateCompleted()) {
                            restoreLockedApps();
                        }
                    }
                    break;

            }
        }

        // Example: last 0 and current 12 run the case-0 step and store 12, so the next sync finds
        // them equal and skips it.
        LockSettings.setLastAppVersion(AppUtils.getCurrentVersionCode());


    }

    private static void initZeroState(){

    }


    private static boolean isMailEnabled(){
        return !PrefsHelper.getString("mail", "nomail").equals("nomail");
    }


    private static void restoreLockedApps(){
        final String[] packages = PrefsHelper.getString("lockedappskey", "-nothing-").split(" ");
        for (String pkg : packages){
            LockSettings.lockApp(pkg);
        }
        LockSettings.resetVersionOneUpdateCompleted();
    }
}
