package com.ln.lockapp.theapplock;

import android.app.Application;
import android.content.Context;

import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.data.PrefsHelper;
import com.ln.lockapp.theapplock.engine.preventuninstall.DeviceAdminManager;
import com.ln.lockapp.theapplock.engine.sync.AppLockSync;

/**
 * The application: holds the context that the static helpers read and sets them up before any
 * component runs.
 */
public class AppContext extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        PrefsHelper.initPreferences();
        LockSettings.initDatabase(this);
        DeviceAdminManager.init();
        AppLockSync.sync();
    }
}
