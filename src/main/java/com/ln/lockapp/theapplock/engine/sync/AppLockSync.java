package com.ln.lockapp.theapplock.engine.sync;

import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.data.PrefsHelper;
import com.ln.lockapp.theapplock.util.AppUtils;

public class AppLockSync {

    private static int previousState;
    private static int currentState;


    public static void sync(){
        currentState = LockSettings.getLastAppVersion();

        previousState = AppUtils.getDefaultSpan();

        if(currentState != previousState){

            switch (currentState){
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

        LockSettings.setLastAppVersion(AppUtils.getDefaultSpan());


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
