/*
 * Static helpers used across the app: a fixed version code, a label lookup by package name, a
 * home-screen shortcut, a store page link and a check of the device's natural orientation. Most
 * read AppContext.context, so it must be set before they are called. createShortcut and
 * openMarketPage also take an activity, for strings and resources or for an error toast.
 */
package com.ln.lockapp.theapplock.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.Toast;

import com.ln.lockapp.theapplock.AppContext;
import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.activities.StartUpActivity;

public class AppUtils {
    public static int getCurrentVersionCode(){
        // Fixed at 3 whatever version code the installed package has; LockSettings stores a value
        // of the same kind through setLastAppVersion.
        return 3;
    }

    /**
     * Returns "(unknown)" when the package is not installed. A styled label comes back as plain
     * text.
     */
    public static String getAppLabel(String pkgName){
        PackageManager packageManager = AppContext.context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try{
            applicationInfo = packageManager.getApplicationInfo(pkgName, 0);
        }catch (final PackageManager.NameNotFoundException ex){}

        return (applicationInfo != null) ? packageManager.getApplicationLabel(applicationInfo).toString() : "(unknown)";
    }

    /**
     * Broadcasts the launcher install-shortcut action with an icon that opens StartUpActivity
     * through ACTION_MAIN; no result comes back, so the caller cannot tell whether the launcher
     * added it.
     */
    public static void createShortcut(Activity activity){
        Intent shortcutIntent = new Intent(activity, StartUpActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);

        Intent addIntent = new Intent();
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, activity.getString(R.string.app_name));
        addIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(activity, R.drawable.lock_icon_512));
        addIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        activity.sendBroadcast(addIntent);
    }

    public static void openMarketPage(String pkgName, Activity activity){
        // A market URI is handled by a store app; when none is installed, startActivity throws
        // ActivityNotFoundException, caught below.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try{
            // Started from the application context, which is why FLAG_ACTIVITY_NEW_TASK is set.
            // activity is used only for the error toast.
            AppContext.context.startActivity(intent);
        }catch(ActivityNotFoundException ex){
            Toast.makeText(activity, R.string.market_not_found_error, Toast.LENGTH_SHORT).show();
        }
    }

    // returns 2 when the device's natural orientation is landscape, 1 otherwise
    public static int getDesiredOrientation(){
        WindowManager windowManager = (WindowManager) AppContext.context.getSystemService(Context.WINDOW_SERVICE);
        Configuration configuration = AppContext.context.getResources().getConfiguration();
        int rotation = windowManager.getDefaultDisplay().getRotation();

        int orientation = 1;

        // Rotation is relative to the natural orientation, so combining it with the current
        // configuration recovers that orientation: rotated 90 degrees while the configuration
        // reports portrait means the unrotated screen is landscape, giving 2.
        if((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                || (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
            orientation = 2;
        }
        else if((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && configuration.orientation == Configuration.ORIENTATION_PORTRAIT
                || (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE){
            orientation = 1;
        }
        return orientation;
    }
}
