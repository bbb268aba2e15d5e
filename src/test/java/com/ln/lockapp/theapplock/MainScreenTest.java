/*
 * Robolectric tests for MainActivity: a crossfading pair of drawers, mini and full, switches
 * sections, and the chosen section and drawer survive recreation. Other tests cover the foreground
 * monitor service and analytics log lines, runtime permission requests with their re-ask rules,
 * the prevent-uninstall option tied to device admin, a settings key, the rate flow and the about
 * screen. Helpers reach the drawers through the layout structure and deliver touches and
 * permission answers the way the system would.
 */
package com.ln.lockapp.theapplock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ln.lockapp.theapplock.activities.MainActivity;
import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.data.PrefKeys;
import com.ln.lockapp.theapplock.data.PrefsHelper;
import com.ln.lockapp.theapplock.engine.lock.ForegroundMonitor;
import com.ln.lockapp.theapplock.engine.preventuninstall.DeviceAdminHelper;
import com.ln.lockapp.theapplock.fragments.AboutFragment;
import com.ln.lockapp.theapplock.fragments.AppListFragment;
import com.ln.lockapp.theapplock.fragments.ExtraSecurityFragment;
import com.ln.lockapp.theapplock.fragments.PersonalizeFragment;
import com.ln.lockapp.theapplock.fragments.RateToUnlockFragment;
import com.ln.lockapp.theapplock.fragments.SettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;

    @Before
    public void open() {
        // AsyncTask work runs inline, so each screen has its data by the time setup and idle
        // return.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MainActivity activity() {
        return controller.get();
    }

    private Fragment shown() {
        // Idles first so pending fragment transactions are committed before the lookup.
        idle();
        return activity().getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    /** The crossfader's drawer container: child 0 the full drawer, child 1 the mini drawer. */
    private ViewGroup drawers() {
        // Relies on the layout: the drawer container is the first child of frame_container's
        // parent.
        ViewGroup beside = (ViewGroup) activity().findViewById(R.id.frame_container).getParent();
        return (ViewGroup) beside.getChildAt(0);
    }

    private ViewGroup drawer(int which) {
        return (ViewGroup) drawers().getChildAt(which);
    }

    /** The rows of a drawer: the children of its RecyclerView, which both drawers hold directly. */
    private static ViewGroup rows(ViewGroup drawer) {
        // Returns null when the drawer holds no RecyclerView directly.
        for (int i = 0; i < drawer.getChildCount(); i++) {
            if (drawer.getChildAt(i) instanceof RecyclerView) {
                return (ViewGroup) drawer.getChildAt(i);
            }
        }
        return null;
    }

    /** A row of the full (0) or the mini (1) drawer. */
    private View row(int which, int position) {
        // RecyclerView children are only the rows laid out, so a child index matches a section
        // only while no row is scrolled off.
        return rows(drawer(which)).getChildAt(position);
    }

    private Fragment open(int section) {
        // Uses the mini drawer, which is the one visible while the full drawer is folded.
        row(1, section).performClick();
        return shown();
    }

    /** The user's drag to the right across the drawer container, which unfolds the full drawer. */
    private void dragRight() {
        // Down at x 10, then move and up at x 60, all with one timestamp and y 100: a 50 px drag
        // to the right.
        long time = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, time, 10);
        touch(MotionEvent.ACTION_MOVE, time, 60);
        touch(MotionEvent.ACTION_UP, time, 60);
        idle();
    }

    private void touch(int action, long time, float x) {
        // The event is recycled right after dispatch, so it must not be kept.
        MotionEvent event = MotionEvent.obtain(time, time, action, x, 100, 0);
        drawers().dispatchTouchEvent(event);
        event.recycle();
    }

    private void clickPreference(String key) {
        ((PreferenceFragmentCompat) shown()).findPreference(key).performClick();
        // Idling runs whatever the click posted to the main looper before the test checks the
        // result.
        idle();
    }

    /** The user's answer to the pending permission request, delivered as the system does. */
    private void answerPermissions(int result) {
        // Answers every permission of the latest request with the same result.
        String[] asked = shadowOf(activity()).getLastRequestedPermission().requestedPermissions;
        int[] results = new int[asked.length];
        Arrays.fill(results, result);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // Goes through the activity-result path with the who string and extra names that the
        // framework uses for permission requests, so onRequestPermissionsResult receives the
        // answer for request code 22.
        shadowOf(activity()).internalCallDispatchActivityResult("@android:requestPermissions:", 22, Activity.RESULT_OK, answer);
    }

    private boolean checked(String key) {
        return ((CheckBoxPreference) ((PreferenceFragmentCompat) shown()).findPreference(key)).isChecked();
    }

    @Test
    public void drawerOpensEachSectionAndStateSurvivesRecreation() {
        assertTrue(shown() instanceof AppListFragment);
        // The mini drawer shows; a tap on one of its rows opens that section.
        assertEquals(View.VISIBLE, drawer(1).getVisibility());
        // Mini drawer rows 0 to 4 open the five sections in order.
        assertTrue(open(1) instanceof ExtraSecurityFragment);
        assertTrue(open(2) instanceof SettingsFragment);
        assertTrue(open(3) instanceof RateToUnlockFragment);
        assertTrue(open(4) instanceof AboutFragment);
        assertTrue(open(0) instanceof AppListFragment);

        // The drag unfolds the full drawer and hides the mini one.
        dragRight();
        assertEquals(View.GONE, drawer(1).getVisibility());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows(drawer(0)).getChildCount(); i++) {
            names.add(((TextView) row(0, i).findViewById(
                    com.mikepenz.materialdrawer.R.id.material_drawer_name)).getText().toString());
        }
        assertEquals("[App list, Extra security, Settings, Rate to unlock, About]", names.toString());
        // A tap on the full drawer opens its section and folds it back to the mini one.
        row(0, 4).performClick();
        assertTrue(shown() instanceof AboutFragment);
        assertEquals(View.VISIBLE, drawer(1).getVisibility());
        assertEquals(View.GONE, drawer(0).getVisibility());

        dragRight();
        // Grants all the permissions asked at start, so no request is still pending across
        // recreation.
        answerPermissions(PackageManager.PERMISSION_GRANTED);
        controller.recreate();
        idle();
        // The section, the unfolded full drawer and the selected row all come back after
        // recreation.
        assertTrue(shown() instanceof AboutFragment);
        assertEquals(View.VISIBLE, drawer(0).getVisibility());
        assertTrue(row(0, 4).isSelected());

        // Back finishes the activity even after several section changes.
        activity().onBackPressed();
        assertTrue(activity().isFinishing());
    }

    @Test
    public void resumeStartsTheForegroundMonitorAndReportsAnalytics() {
        // Starting the activity also starts ForegroundMonitor.
        assertEquals(ForegroundMonitor.class.getName(), shadowOf(activity()).getNextStartedService().getComponent().getClassName());
        // Pausing adds the page-end and session-pause lines to those logged on resume, all under
        // the "Analytics" tag.
        controller.pause();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            messages.add(item.msg);
        }
        // The full message list is the failure text, so a failing run shows what was logged.
        assertTrue(messages.toString(), messages.contains("page start AppListFragment"));
        assertTrue(messages.contains("session resume MainActivity"));
        assertTrue(messages.contains("page end AppListFragment"));
        assertTrue(messages.contains("session pause MainActivity"));
    }

    @Test
    public void permissionsAreRequestedAndAskedAgainOnDenial() {
        ShadowActivity.PermissionsRequest first = shadowOf(activity()).getLastRequestedPermission();
        assertEquals(22, first.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.GET_ACCOUNTS, Manifest.permission.READ_CONTACTS, Manifest.permission.ACCESS_COARSE_LOCATION}, first.requestedPermissions);

        // GET_ACCOUNTS is granted before the denial is delivered, so the new request leaves it
        // out.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        // a first denial: the system still lets the app ask
        shadowOf(activity().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
        answerPermissions(PackageManager.PERMISSION_DENIED);
        ShadowActivity.PermissionsRequest again = shadowOf(activity()).getLastRequestedPermission();
        // After this denial, only ACCESS_COARSE_LOCATION is asked for again.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, again.requestedPermissions);

        // denied with "never ask again": asking once more would be refused at once, without end
        answerPermissions(PackageManager.PERMISSION_DENIED);
        // The same request object means no new request was made.
        assertSame(again, shadowOf(activity()).getLastRequestedPermission());
    }

    @Test
    public void preventUninstallFollowsDeviceAdmin() {
        // Section 1, Extra security, holds the prevent_uninstall option.
        open(1);
        assertFalse(checked("prevent_uninstall"));
        clickPreference("prevent_uninstall");
        // Turning the option on asks the system for device admin and locks both package installers
        // at once, before admin is granted.
        Intent ask = shadowOf(activity()).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, ask.getAction());
        assertTrue(LockSettings.isLocked("com.android.packageinstaller"));
        assertTrue(LockSettings.isLocked("com.google.android.packageinstaller"));

        Context app = RuntimeEnvironment.getApplication();
        DevicePolicyManager policy = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName admin = new ComponentName(app, DeviceAdminHelper.class);
        // Simulates the user granting admin; pause and resume make the option re-read its state
        // from the admin status.
        shadowOf(policy).setActiveAdmin(admin);
        controller.pause().resume();
        assertTrue(checked("prevent_uninstall"));

        // Turning it off removes the admin and unlocks the installer again.
        clickPreference("prevent_uninstall");
        assertFalse(policy.isAdminActive(admin));
        assertFalse(LockSettings.isLocked("com.android.packageinstaller"));
        controller.pause().resume();
        assertFalse(checked("prevent_uninstall"));
    }

    @Test
    public void settingsWriteTheKeysTheAppReads() {
        open(2);
        // The option writes the key that LockSettings reads.
        clickPreference("notify_new_app_installed");
        assertTrue(LockSettings.isNotifyNewAppInstalled());
    }

    @Test
    public void ratingOpensTheStoreAndThenPersonalize() {
        open(3);
        // The tap opens the store page and marks rate-to-unlock as done without waiting for
        // anything back.
        activity().findViewById(R.id.rate_card).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.magic.lock", store.getDataString());
        assertTrue(LockSettings.isRateToUnlockCompleted());

        controller.pause().resume();
        // Once rating is done, section 3 shows PersonalizeFragment instead.
        assertTrue(shown() instanceof PersonalizeFragment);
        clickPreference("hide_pattern");
        clickPreference("pattern_vibration");
        // Both options write the keys that PrefsHelper reads.
        assertTrue(PrefsHelper.getBoolean(PrefKeys.keyHidePattern, false));
        assertTrue(PrefsHelper.getBoolean(PrefKeys.keyPatternVibration, false));
    }

    @Test
    public void ratingWithoutAStoreSaysSo() {
        // With checkActivities on, starting an activity that nothing resolves fails, as on a
        // device without a store app, so the app shows the error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        open(3);
        activity().findViewById(R.id.rate_card).performClick();
        assertTrue(ShadowToast.showedToast(activity().getString(R.string.market_not_found_error)));
    }

    @Test
    public void aboutShowsTheVersion() {
        open(4);
        assertEquals("1.0.2", ((TextView) activity().findViewById(R.id.version)).getText().toString());
    }
}
