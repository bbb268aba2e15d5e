/*
 * Checks and requests the grants the lock depends on: drawing over other apps, the
 * foreground-monitoring accessibility service, and runtime permissions for accounts and coarse
 * location. Each request method checks first and does nothing when the grant is already present;
 * otherwise it sends the user to the system screen or prompt. The check methods only read current
 * state and can be called any number of times.
 */
package com.ln.lockapp.theapplock.permission;

import android.Manifest;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.accessibility.AccessibilityManager;
import android.widget.Toast;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.engine.lock.ForegroundMonitor;

import java.util.List;

public class PermissionHelper {

    @TargetApi(Build.VERSION_CODES.M)
    public static void requestOverlayPermission(Activity activity){
        // Settings.canDrawOverlays exists only from API 23, and @TargetApi means the SDK level is
        // not checked here; canDrawOverlays below does check it.
        if(!Settings.canDrawOverlays(activity)){
            // The package: URI opens the overlay setting for this app rather than the general
            // list.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivity(intent);
            Toast.makeText(activity, R.string.toast_permission_overlay, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each branch asks only for what is still missing. All three requests share requestCode, so
     * the result handler cannot tell them apart. READ_CONTACTS is requested only when both checks
     * fail, and it is never checked itself.
     */
    public static void requestAppPermissions(Activity activity, final int requestCode) {
        if(!hasAccountsPermission(activity) && !hasCoarseLocationPermission(activity)){
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        }

        // The three conditions test different combinations of the two checks and
        // requestPermissions returns before the user answers, so at most one branch fires per
        // call: accounts granted with location missing matches only this one.
        if(hasAccountsPermission(activity) && !hasCoarseLocationPermission(activity)){
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, requestCode);
        }

        if(!hasAccountsPermission(activity) && hasCoarseLocationPermission(activity)){
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.GET_ACCOUNTS}, requestCode);
        }


    }

    public static boolean isAccessibilityServiceEnabled(Context context){
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // FEEDBACK_ALL_MASK returns enabled services of every feedback type, so the monitor is
        // found whatever feedback type it declares.
        List<AccessibilityServiceInfo> runningServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
        for(AccessibilityServiceInfo runningService : runningServices){
            // Enabled service IDs take the form package/class, so this matches only when both
            // parts equal the fixed string exactly.
            if("com.magic.lock/com.ln.lockapp.theapplock.engine.lock.ForegroundMonitor".equals(runningService.getId())){
                return true;
            }
        }
        return false;
    }

    public static void enableAccessibilityService(Context context){
        if(!isAccessibilityServiceEnabled(context)){
            // Starts ForegroundMonitor, then opens the accessibility settings where the user has
            // to switch it on; FLAG_ACTIVITY_NEW_TASK is needed because context need not be an
            // Activity.
            context.startService(new Intent(context, ForegroundMonitor.class));
            Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            Toast.makeText(context, R.string.toast_permission_accessibility, Toast.LENGTH_LONG).show();
        }
    }

    public static boolean hasAccountsPermission(Activity activity){
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.GET_ACCOUNTS);
        // Any result other than PERMISSION_GRANTED counts as missing.
        if(result == PackageManager.PERMISSION_GRANTED){
            return true;
        }else{
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean canDrawOverlays(Context context){
        // Below API 23 overlays need no runtime grant, so true is returned and the short-circuit
        // keeps the API 23 call off older devices.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static boolean hasCoarseLocationPermission(Context context){
        int result = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        if(result == PackageManager.PERMISSION_GRANTED){
            return true;
        }else{
            return false;
        }
    }

}
