/*
 * Drives the first-run setup across activities: StartUpActivity, PIN entry in ResetPINActivity, a
 * pattern-creation request to LockPatternActivity, then PermissionCheckerActivity and finally
 * MainActivity. Another test checks how PIN entry rejects bad input. Each screen stores its result
 * through LockSettings or PrefsHelper, and StartUpActivity reads that state on create or resume to
 * pick the next screen. So the test moves forward by entering the PIN through the UI, writing a
 * pattern straight to preferences, and resuming or rebuilding the activities.
 */
package com.ln.lockapp.theapplock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.ln.lockapp.theapplock.activities.MainActivity;
import com.ln.lockapp.theapplock.activities.PermissionCheckerActivity;
import com.ln.lockapp.theapplock.activities.ResetPINActivity;
import com.ln.lockapp.theapplock.activities.StartUpActivity;
import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.data.PrefKeys;
import com.ln.lockapp.theapplock.data.PrefsHelper;
import com.ln.lockapp.theapplock.locksystem.lockpattern.LockPatternActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    /**
     * Finds each digit button by the resource name "b_" plus the digit, so the layout must define
     * ids b_0 to b_9; "1234" clicks b_1, b_2, b_3 and b_4 in order.
     */
    static void typePin(ResetPINActivity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            activity.findViewById(activity.getResources().getIdentifier("b_" + digit, "id", activity.getPackageName())).performClick();
        }
    }

    /**
     * Clicks the view with the given id in the PIN screen, such as the action or retry button.
     */
    static void tap(ResetPINActivity activity, int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void firstRunSetsPinThenPatternThenPermissionsThenMain() {
        ActivityController<StartUpActivity> start = Robolectric.buildActivity(StartUpActivity.class).setup();
        // With no PIN stored, the first screen StartUpActivity starts is PIN setup.
        Intent next = shadowOf(start.get()).getNextStartedActivity();
        assertEquals(ResetPINActivity.class.getName(), next.getComponent().getClassName());

        ResetPINActivity pin = Robolectric.buildActivity(ResetPINActivity.class, next).setup().get();
        typePin(pin, "1234");
        // The first press of the action button takes the entry; the second, after retyping the
        // same digits, confirms it and stores the PIN.
        tap(pin, R.id.actionButton);
        typePin(pin, "1234");
        tap(pin, R.id.actionButton);
        assertEquals(pin.getString(R.string.success), ShadowToast.getTextOfLatestToast());
        // The PIN screen finishes after success, returning to StartUpActivity, which is why that
        // activity is resumed next.
        assertTrue(pin.isFinishing());
        assertEquals("1234", LockSettings.getPin());

        // Back from PIN setup: the pattern step is next.
        start.pause().resume();
        // With a PIN stored, the resumed StartUpActivity asks LockPatternActivity for a new
        // pattern as a result.
        Intent patternIntent = shadowOf(start.get()).getNextStartedActivityForResult().intent;
        assertEquals(LockPatternActivity.class.getName(), patternIntent.getComponent().getClassName());
        assertEquals(LockPatternActivity.ACTION_CREATE_PATTERN, patternIntent.getAction());

        // Writing a pattern directly stands for a drawn one; a new StartUpActivity then moves on
        // to the permission checker.
        PrefsHelper.putString(PrefKeys.keyPattern, "stored-hash");
        StartUpActivity again = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        Intent checker = shadowOf(again).getNextStartedActivity();
        assertEquals(PermissionCheckerActivity.class.getName(), checker.getComponent().getClassName());

        // The shortcut went out on the first pass only.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Counts launcher shortcut broadcasts across both StartUpActivity passes; exactly 1 means
        // the second pass sent none.
        int shortcuts = 0;
        for (Intent broadcast : broadcasts) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(broadcast.getAction())) {
                shortcuts++;
            }
        }
        assertEquals(1, shortcuts);

        ActivityController<PermissionCheckerActivity> checking = Robolectric.buildActivity(PermissionCheckerActivity.class, checker).setup();
        PermissionCheckerActivity permissions = checking.get();
        // With neither overlay nor accessibility granted, both permission cards are visible.
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.permissionRequestCard).getVisibility());
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.permissionSettingsCard).getVisibility());
        ShadowSettings.setCanDrawOverlays(true);
        // After the overlay is granted, pausing and resuming makes the checker check again: the
        // request card hides and the settings card stays.
        checking.pause().resume();
        assertEquals(View.GONE, permissions.findViewById(R.id.permissionRequestCard).getVisibility());
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.permissionSettingsCard).getVisibility());
        TestSupport.grantLockPermissions();
        // With both permissions granted, a new checker forwards to MainActivity and finishes
        // itself.
        ActivityController<PermissionCheckerActivity> granted = Robolectric.buildActivity(PermissionCheckerActivity.class).setup();
        assertEquals(MainActivity.class.getName(), shadowOf(granted.get()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(granted.get().isFinishing());
    }

    @Test
    public void pinSetupRefusesEmptyShortAndMismatchedPins() {
        ResetPINActivity pin = Robolectric.buildActivity(ResetPINActivity.class).setup().get();
        tap(pin, R.id.actionButton);
        // Pressing the action button with nothing typed gives the empty-entry error.
        assertEquals(pin.getString(R.string.enter_error_message), ShadowToast.getTextOfLatestToast());
        typePin(pin, "123");
        tap(pin, R.id.actionButton);
        // Three digits give the short-PIN error.
        assertEquals(pin.getString(R.string.short_pin_error), ShadowToast.getTextOfLatestToast());

        // The short-PIN error keeps the digits typed, so one more digit makes "1234", which is
        // taken as the first entry.
        typePin(pin, "4");
        tap(pin, R.id.actionButton);
        typePin(pin, "9999");
        tap(pin, R.id.actionButton);
        // "9999" does not match "1234", so nothing is stored and getPin still returns "0".
        assertEquals(pin.getString(R.string.pins_did_not_match_message), ShadowToast.getTextOfLatestToast());
        assertEquals("0", LockSettings.getPin());

        // Retry starts over from the first entry.
        tap(pin, R.id.retryButton);
        // After retry, "5678" entered twice is stored.
        typePin(pin, "5678");
        tap(pin, R.id.actionButton);
        typePin(pin, "5678");
        tap(pin, R.id.actionButton);
        assertEquals("5678", LockSettings.getPin());
    }
}
