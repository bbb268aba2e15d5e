/*
 * Tests the lock screen itself: creating a pattern through LockPatternActivity, unlocking
 * LockService's overlay by pattern or PIN, stopping the service for apps that are not locked, and
 * the forgot-pattern reset. setUp stores PIN "1234" before each test. Stored patterns are compared
 * with the hash helper's output. An unlock shows up as the unlocked_app extra of the last
 * "applocker.unlock" broadcast, read by lastUnlock.
 */
package com.ln.lockapp.theapplock.engine.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.TestSupport;
import com.ln.lockapp.theapplock.activities.ResetPatternActivity;
import com.ln.lockapp.theapplock.activities.StartUpActivity;
import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.data.PrefKeys;
import com.ln.lockapp.theapplock.data.PrefsHelper;
import com.ln.lockapp.theapplock.locksystem.lockpattern.LockPatternActivity;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.LockPatternView;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.PatternUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LockTest {
    /**
     * Cells 0, 3, 6, 7 with index = row * 3 + column: down the left column, then one step right
     * along the bottom row.
     */
    private static final int[] PATTERN = {0, 3, 6, 7};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LockSettings.setPin("1234");
    }

    /** Draws on a pattern creation screen and returns the hash it hands back, or null. */
    private static char[] create(Intent request, int[] first, int[] second) {
        LockPatternActivity screen = Robolectric.buildActivity(LockPatternActivity.class, request).setup().get();
        LockPatternView view = (LockPatternView) screen.findViewById(R.id.lock_pattern_view);
        TestSupport.draw(view, first);
        TestSupport.draw(view, second);
        if (!screen.isFinishing()) {
            return null;
        }
        return shadowOf(screen).getResultIntent().getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN);
    }

    private static String hash(int... cells) {
        // Turns cell indexes into cells with Cell.of and hashes them with PatternUtils, the hash
        // that the keyPattern comparisons below expect.
        List pattern = new java.util.ArrayList();
        for (int cell : cells) {
            pattern.add(LockPatternView.Cell.of(cell));
        }
        return PatternUtils.hashPattern(pattern);
    }

    @Test
    public void setupCreatesAPatternFromTwoEqualDrawings() {
        Activity start = Robolectric.buildActivity(StartUpActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(start).getNextStartedActivityForResult();
        // The second drawing 0, 1, 2, 5 does not match PATTERN, so no pattern is created.
        assertEquals(null, create(request.intent, PATTERN, new int[]{0, 1, 2, 5}));

        char[] created = create(request.intent, PATTERN, PATTERN);
        // Passing the created hash back to StartUpActivity stores it under keyPattern; "none" is
        // only the default for an absent key.
        shadowOf(start).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(LockPatternActivity.EXTRA_PATTERN, created));
        assertEquals(hash(PATTERN), PrefsHelper.getString(PrefKeys.keyPattern, "none"));
    }

    private String lastUnlock() {
        // The last matching broadcast wins; null means no unlock has been broadcast.
        String unlocked = null;
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if ("applocker.unlock".equals(broadcast.getAction())) {
                unlocked = broadcast.getStringExtra("unlocked_app");
            }
        }
        return unlocked;
    }

    @Test
    public void lockedAppLaunchAsksForThePatternAndTheRightOneUnlocks() {
        TestSupport.grantLockPermissions();
        PrefsHelper.putString(PrefKeys.keyPattern, hash(PATTERN));
        // With hide-pattern on, the view draws in stealth mode; haptic feedback is also asserted
        // off.
        PrefsHelper.putBoolean(PrefKeys.keyHidePattern, true);
        LockSettings.lockApp("com.example.locked");

        LockService service = TestSupport.launch("com.example.locked");
        assertTrue(TestSupport.overlayShown(service));
        assertTrue((Boolean) ReflectionHelpers.getField(service.patternView, "inStealthMode"));
        assertFalse((Boolean) ReflectionHelpers.getField(service.patternView, "enableHapticFeedback"));
        // Showing the lock logs a banner ad load as the first "Ads" entry.
        assertEquals("banner load", ShadowLog.getLogsForTag("Ads").get(0).msg);

        // A wrong drawing clears the drawn pattern; the overlay stays and no unlock is broadcast.
        TestSupport.draw(service.patternView, 0, 1, 2, 5);
        assertTrue(TestSupport.overlayShown(service));
        assertTrue(((List) ReflectionHelpers.getField(service.patternView, "pattern")).isEmpty());
        assertEquals(null, lastUnlock());

        TestSupport.draw(service.patternView, PATTERN);
        assertFalse(TestSupport.overlayShown(service));
        assertEquals("com.example.locked", lastUnlock());
    }

    @Test
    public void pinLockUnlocksWithTheRightPinOnly() {
        TestSupport.grantLockPermissions();
        // Switches the lock from the pattern to the keypad, which checks against the "1234" PIN
        // set in setUp.
        LockSettings.setLockType("pin_lock");
        LockSettings.lockApp("com.example.locked");
        LockService service = TestSupport.launch("com.example.locked");
        assertTrue(TestSupport.overlayShown(service));

        // Four digits are checked with no separate submit. A wrong "9999" clears the field and
        // leaves the overlay up.
        for (int id : new int[]{R.id.b_9, R.id.b_9, R.id.b_9, R.id.b_9}) {
            service.rootView.findViewById(id).performClick();
        }
        assertTrue(TestSupport.overlayShown(service));
        assertEquals("", ((EditText) service.rootView.findViewById(R.id.pinField)).getText().toString());

        for (int id : new int[]{R.id.b_1, R.id.b_2, R.id.b_3, R.id.b_4}) {
            service.rootView.findViewById(id).performClick();
        }
        assertFalse(TestSupport.overlayShown(service));
        assertEquals("com.example.locked", lastUnlock());
    }

    @Test
    public void unlockedAppsStopTheLockAndMissingPermissionsOpenSetup() {
        // A package that is not locked coming to the front stops LockService.
        TestSupport.bringToFront("com.example.free");
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        // This app itself is always locked; without the permissions the lock sends the user to setup.
        LockService service = TestSupport.launch(app.getPackageName());
        // Without granted permissions, no overlay is added and StartUpActivity is started instead.
        assertFalse(TestSupport.overlayShown(service));
        assertEquals(StartUpActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void forgotPatternGoesHomeThroughPinAndStoresANewPattern() {
        TestSupport.grantLockPermissions();
        PrefsHelper.putString(PrefKeys.keyPattern, hash(PATTERN));
        LockSettings.lockApp("com.example.locked");
        LockService service = TestSupport.launch("com.example.locked");

        // Forgot-pattern sends the user home and switches the lock type to "pin_lock".
        // ResetPatternActivity has started once 1000 ms have passed, and after a further 1500 ms,
        // 2500 ms in all, the type is back to "pattern_lock".
        service.rootView.findViewById(R.id.resetButton).performClick();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertEquals("pin_lock", LockSettings.getLockType());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent reset = shadowOf(app).getNextStartedActivity();
        assertEquals(ResetPatternActivity.class.getName(), reset.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("pattern_lock", LockSettings.getLockType());

        Activity resetScreen = Robolectric.buildActivity(ResetPatternActivity.class, reset).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(resetScreen).getNextStartedActivityForResult();
        // Drawing 2, 4, 6, 7, 8 twice on the reset screen's creation request replaces the stored
        // hash of PATTERN with the hash of the new cells.
        char[] created = create(request.intent, new int[]{2, 4, 6, 7, 8}, new int[]{2, 4, 6, 7, 8});
        shadowOf(resetScreen).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putExtra(LockPatternActivity.EXTRA_PATTERN, created));
        assertNotEquals(hash(PATTERN), PrefsHelper.getString(PrefKeys.keyPattern, "none"));
        assertEquals(hash(2, 4, 6, 7, 8), PrefsHelper.getString(PrefKeys.keyPattern, "none"));
    }
}
