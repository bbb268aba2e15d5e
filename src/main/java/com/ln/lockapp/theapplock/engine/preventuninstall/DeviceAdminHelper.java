package com.ln.lockapp.theapplock.engine.preventuninstall;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device-admin receiver that DeviceAdminManager activates; while it is active the app cannot be
 * uninstalled.
 */
public class DeviceAdminHelper extends DeviceAdminReceiver {
}
