/*
 * Holds the device policy manager and this app's admin component as static state, and switches
 * device admin on or off while locking or unlocking the two package installer apps. init must run
 * before the other methods, because they read the fields it sets; isAdminActive and
 * deactivateAdmin would throw on a null manager.
 */
package com.ln.lockapp.theapplock.engine.preventuninstall;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ln.lockapp.theapplock.AppContext;
import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.data.LockSettings;

public class DeviceAdminManager {
    private static DevicePolicyManager policyManager;
    private static ComponentName adminComponent;


    public static void init(){
        policyManager = (DevicePolicyManager) AppContext.context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        adminComponent = new ComponentName(AppContext.context, DeviceAdminHelper.class);
    }

    /**
     * Starts the system screen for granting admin rights with request code 47. It locks both
     * installer packages at once, before the user's answer is known.
     */
    public static void requestAdminPermission(Activity activity){
        Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, adminComponent);
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION,
                activity.getString(R.string.device_admin_desc));
        activity.startActivityForResult(intent,47);
        LockSettings.lockApp("com.android.packageinstaller");
        LockSettings.lockApp("com.google.android.packageinstaller");
    }

    /**
     * Turning admin off is immediate, while turning it on goes through the user's consent screen.
     */
    public static void toggleAdmin(Activity activity){
        if(isAdminActive()){
            deactivateAdmin();
        }else{
            requestAdminPermission(activity);
        }
    }

    public static boolean isAdminActive(){
        return policyManager.isAdminActive(adminComponent);
    }

    /**
     * Removing admin also unlocks both installer packages that requestAdminPermission locked.
     */
    public static void deactivateAdmin(){
        policyManager.removeActiveAdmin(adminComponent);
        LockSettings.unlockApp("com.android.packageinstaller");
        LockSettings.unlockApp("com.google.android.packageinstaller");
    }
}
