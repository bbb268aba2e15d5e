/*
 * Helpers shared by the Robolectric tests that set up what a device reaches through user action.
 * They grant overlay and accessibility, install a launchable app, report a foreground change to
 * ForegroundMonitor, and send touch gestures to LockPatternView. launch builds on bringToFront: it
 * takes the LockService start that the monitor triggers and runs that service. overlayShown then
 * checks whether that service's root view is attached to the window manager.
 */
package com.ln.lockapp.theapplock;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;

import com.ln.lockapp.theapplock.engine.lock.ForegroundMonitor;
import com.ln.lockapp.theapplock.engine.lock.LockService;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.LockPatternView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

/**
 * What a user grants in the system settings: the overlay and this app's accessibility service.
 */
public final class TestSupport {
    /**
     * Grants the overlay through ShadowSettings and replaces the enabled accessibility services
     * with a single entry naming this app's ForegroundMonitor.
     */
    public static void grantLockPermissions() {
        Context app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        // The component name is written into the info's field by reflection.
        ReflectionHelpers.setField(info, "mComponentName", new ComponentName(app, ForegroundMonitor.class));
        AccessibilityManager manager = (AccessibilityManager) app.getSystemService(Context.ACCESSIBILITY_SERVICE);
        shadowOf(manager).setEnabledAccessibilityServiceList(Collections.singletonList(info));
    }

    /** An installed app with a launcher activity. */
    public static void install(ShadowPackageManager packages, String packageName, CharSequence label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel holds the label exactly as passed, so a styled CharSequence keeps its
        // spans.
        info.applicationInfo.nonLocalizedLabel = label;
        packages.installPackage(info);
        // Registers an activity named package + ".Main" with a MAIN/LAUNCHER filter, so
        // launcher-intent queries find the package.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
    }

    /** The accessibility service sees packageName come to the front. */
    public static void bringToFront(String packageName) {
        // setupService creates a fresh monitor and runs onCreate on each call; this event reports
        // a window-state change for packageName.
        ForegroundMonitor monitor = Robolectric.setupService(ForegroundMonitor.class);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        monitor.onAccessibilityEvent(event);
        // The idle runs whatever the monitor posted to the main looper, such as starting or
        // stopping LockService.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Brings packageName to the front and returns the lock that it starts. */
    public static LockService launch(String packageName) {
        bringToFront(packageName);
        // Takes the oldest unread started service and requires it to be LockService. It builds
        // that service from the same intent, runs onCreate and onStartCommand with flags 0 and
        // startId 1, and returns the instance.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LockService.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(LockService.class, started).create().startCommand(0, 1).get();
    }

    public static boolean overlayShown(LockService service) {
        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
        // The service's "rootView" field is read by reflection; the overlay counts as shown when
        // that view is among those added to the window manager.
        View rootView = ReflectionHelpers.getField(service, "rootView");
        return ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews().contains(rootView);
    }

    /** A finger's path over the cells (index = row * 3 + column) of a 300 x 300 pattern view. */
    public static void draw(LockPatternView view, int... cells) {
        // A 300 x 300 layout makes each cell 100 px square, and touches go to cell centres. Cell 5
        // (row 1, column 2) is touched at x = 50 + 100*2 = 250 and y = 50 + 100*1 = 150.
        view.layout(0, 0, 300, 300);
        long time = SystemClock.uptimeMillis();
        // The first cell gets ACTION_DOWN and the rest ACTION_MOVE, all with the same timestamp;
        // ACTION_UP then repeats the last cell. cells must be non-empty, or the last index is -1.
        for (int i = 0; i < cells.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            touch(view, time, action, cells[i]);
        }
        touch(view, time, MotionEvent.ACTION_UP, cells[cells.length - 1]);
    }

    private static void touch(LockPatternView view, long time, int action, int cell) {
        MotionEvent event = MotionEvent.obtain(time, time, action, 50 + 100 * (cell % 3), 50 + 100 * (cell / 3), 0);
        view.dispatchTouchEvent(event);
        // The event is recycled once dispatch returns.
        event.recycle();
    }
}
