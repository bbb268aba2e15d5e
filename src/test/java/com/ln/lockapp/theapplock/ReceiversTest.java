/*
 * Tests the app's broadcast receivers under Robolectric: install notices that offer to lock a new
 * app, the launcher request and lock API, the launch and unlock broadcasts that arm a splash ad,
 * and restoring old locks when the app starts after a version change. Each test sends an intent,
 * either through the application with send or straight to the manifest receivers with install. It
 * then reads back the next activity the application started, or null, and checks the lock
 * settings. setUp clears the AdCounter and AppState static fields first, since later assertions
 * depend on their starting values.
 */
package com.ln.lockapp.theapplock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.google.android.gms.ads.AdActivity;
import com.ln.lockapp.theapplock.activities.StartUpActivity;
import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.data.PrefKeys;
import com.ln.lockapp.theapplock.data.PrefsHelper;
import com.ln.lockapp.theapplock.engine.ads.AdCounter;
import com.ln.lockapp.theapplock.engine.ads.SplashAdActivity;
import com.ln.lockapp.theapplock.engine.api.UnlockAppDialogActivity;
import com.ln.lockapp.theapplock.engine.newappnotify.NewAppInstalledDialogActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    /**
     * The Robolectric application: it delivers the broadcasts and records each activity started
     * from it.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // static state outlives a test in Robolectric's sandbox
        AdCounter.launchCount = 0;
        AdCounter.adsSuppressed = false;
        // An empty unlockedApp means no app counts as just unlocked until launchNineAppsThenUnlock
        // names one.
        AppState.unlockedApp = "";
    }

    /**
     * Broadcasts through the application, idles the main looper so the receivers and any work they
     * post run, and returns the oldest activity start not yet read, or null. Reading consumes that
     * start, so each call sees only starts not read by an earlier call.
     */
    private Intent send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The system hands package broadcasts to the receivers that the manifest declares for them. */
    private Intent install(Uri packageUri, boolean replacing) {
        // EXTRA_REPLACING true marks an update of an installed package, and the first assertion in
        // freshInstallOffersToLockItAndYesLocksIt expects an update to start nothing.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, packageUri).putExtra(Intent.EXTRA_REPLACING, replacing);
        // onReceive is called directly with the application as context, and the started activity
        // is read as soon as the loop ends.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(added)) {
            receiver.onReceive(app, added);
        }
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Clicks the positive or negative button of the most recent dialog, then idles so the click
     * handler and any finish it calls complete; the dialog must be a support-library AlertDialog
     * or the cast throws.
     */
    private static void clickDialogButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void freshInstallOffersToLockItAndYesLocksIt() {
        // The install notice only appears with this preference on;
        // newInstallIsIgnoredWithTheSettingOff covers the default.
        PrefsHelper.putBoolean(PrefKeys.keyNotifyNewAppInstalled, true);
        Uri fresh = Uri.parse("package:com.example.fresh");
        assertNull(install(fresh, true));
        Intent dialog = install(fresh, false);
        // The intent that was started is passed unchanged to the activity built below, so the
        // dialog sees the same extras the receiver put on it.
        assertEquals(NewAppInstalledDialogActivity.class.getName(), dialog.getComponent().getClassName());

        // setup() takes the activity through create, start and resume, so the dialog is already
        // showing when clickDialogButton looks it up.
        NewAppInstalledDialogActivity activity = Robolectric.buildActivity(NewAppInstalledDialogActivity.class, dialog).setup().get();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(LockSettings.isLocked("com.example.fresh"));
        // Only the end of the toast is fixed by the resource string, so the check is on the
        // suffix.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(app.getString(R.string.has_been_locked_for_you)));
        assertTrue(activity.isFinishing());

        // A locked app is not offered again, and "no" leaves another one unlocked.
        assertNull(install(fresh, false));
        Intent other = install(Uri.parse("package:com.example.other"), false);
        // The controller is not kept; this part only needs the dialog to be showing for the
        // negative button.
        Robolectric.buildActivity(NewAppInstalledDialogActivity.class, other).setup();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(LockSettings.isLocked("com.example.other"));
    }

    @Test
    public void newInstallIsIgnoredWithTheSettingOff() {
        // No preference is written here, so this depends on the notify-new-app setting being off
        // by default.
        assertNull(install(Uri.parse("package:com.example.fresh"), false));
    }

    @Test
    public void launcherApiListsLocksAndOffersToUnprotect() {
        // The launcher API needs a PIN; without one the lock request opens setup instead (see
        // launcherApiWithoutPinOpensSetup).
        LockSettings.setPin("1234");
        LockSettings.lockApp("com.example.a");
        send(new Intent("launcher.request"));
        Intent answer = null;
        // The answer goes out as a "lockedapps.request" broadcast; the loop keeps the last match.
        // Its list ends each package with a comma, so the single locked app "com.example.a" gives
        // "com.example.a,".
        for (Intent broadcast : shadowOf(app).getBroadcastIntents()) {
            if ("lockedapps.request".equals(broadcast.getAction())) {
                answer = broadcast;
            }
        }
        assertEquals("com.example.a,", answer.getStringExtra("lockedapps"));

        // an installed app whose label carries styling, as a label resource with markup does
        SpannableString label = new SpannableString("Bee");
        label.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, 0);
        // Registers the package with a launcher activity so that it counts as installed and has a
        // label.
        TestSupport.install(shadowOf(app.getPackageManager()), "com.example.b", label);

        Intent lock = new Intent("launcher.request.lock").putExtra("lockthisapp", "com.example.b");
        // The first lock request for an unlocked app locks it at once and starts no activity.
        assertNull(send(lock));
        assertTrue(LockSettings.isLocked("com.example.b"));
        // The toast uses the label's plain text "Bee" followed by the locked string, with no span
        // markup.
        assertEquals("Bee" + app.getString(R.string.locked), ShadowToast.getTextOfLatestToast());

        // The same request for an app that is already locked does not toggle it. It starts
        // UnlockAppDialogActivity with the package in "packageName", and the positive button there
        // removes the lock.
        Intent unprotect = send(lock);
        assertEquals(UnlockAppDialogActivity.class.getName(), unprotect.getComponent().getClassName());
        assertEquals("com.example.b", unprotect.getStringExtra("packageName"));
        Robolectric.buildActivity(UnlockAppDialogActivity.class, unprotect).setup();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertFalse(LockSettings.isLocked("com.example.b"));
    }

    @Test
    public void launcherApiWithoutPinOpensSetup() {
        // No PIN is set in this test, so a lock request opens StartUpActivity and leaves the app
        // unlocked.
        Intent started = send(new Intent("launcher.request.lock").putExtra("lockthisapp", "com.example.b"));
        assertEquals(StartUpActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(LockSettings.isLocked("com.example.b"));
    }

    /**
     * Sends nine "applocker.launch" broadcasts for com.example.app0 to app8, none of which may
     * start an activity. It then marks app8 as just unlocked, sends "applocker.unlock" and returns
     * what that starts.
     */
    private Intent launchNineAppsThenUnlock() {
        for (int i = 0; i < 9; i++) {
            assertNull(send(new Intent("applocker.launch").putExtra("launched_app", "com.example.app" + i)));
        }
        AppState.unlockedApp = "com.example.app8";
        return send(new Intent("applocker.unlock"));
    }

    @Test
    public void ninthLaunchArmsTheSplashAdForTheNextUnlock() {
        // With no launches counted yet, an unlock starts nothing.
        assertNull(send(new Intent("applocker.unlock")));
        Intent splash = launchNineAppsThenUnlock();
        assertEquals(SplashAdActivity.class.getName(), splash.getComponent().getClassName());
        // A second unlock straight after starts nothing, so nine launches arm the splash for one
        // unlock only.
        assertNull(send(new Intent("applocker.unlock")));

        AppState.currentApp = "com.example.app8";
        Robolectric.buildActivity(SplashAdActivity.class, splash).setup();
        // The idle lets the splash's posted work run: it sets the skip-next-lock flag and starts
        // AdActivity.
        shadowOf(Looper.getMainLooper()).idle();
        // the ad screen comes up in this app's package and its lock is skipped, once
        assertTrue(LockSettings.isDisableLockForNext());
        Intent ad = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName(app, AdActivity.class), ad.getComponent());
        // With overlay and accessibility granted, LockService can show its overlay; LockTest shows
        // that without them it sends the user to setup.
        TestSupport.grantLockPermissions();
        LockSettings.lockApp("com.example.locked");
        // Launching this app's own package uses up the one-time skip: no overlay, and the flag is
        // cleared. The next locked app is covered again.
        assertFalse(TestSupport.overlayShown(TestSupport.launch(app.getPackageName())));
        assertFalse(LockSettings.isDisableLockForNext());
        assertTrue(TestSupport.overlayShown(TestSupport.launch("com.example.locked")));

        // leaving the ad screen closes the ad and loads the next one
        AdActivity adScreen = Robolectric.buildActivity(AdActivity.class, ad).setup().get();
        // Back on the ad screen finishes it; the last "Ads" log line then records the next
        // interstitial load.
        adScreen.onBackPressed();
        assertTrue(adScreen.isFinishing());
        List<ShadowLog.LogItem> adLogs = ShadowLog.getLogsForTag("Ads");
        assertEquals("interstitial load", adLogs.get(adLogs.size() - 1).msg);
    }

    @Test
    public void listedDeviceModelsGetNoSplashAd() {
        // With the device model set to this listed model, the same nine launches and unlock start
        // no splash.
        ShadowBuild.setModel("GM Discovery II");
        assertNull(launchNineAppsThenUnlock());
    }

    @Test
    public void startRestoresAppsLockedByTheOlderVersion() {
        // Seeds the keys that the older version's storage used; "lockedappskey" holds packages
        // separated by spaces.
        PrefsHelper.putString("mail", "user@example.com");
        PrefsHelper.putString("lockedappskey", "com.example.a com.example.b");
        ((AppContext) app).onCreate();
        // same version as last start: nothing to restore
        assertFalse(LockSettings.isLocked("com.example.a"));

        // Setting the last version to 0 makes the next onCreate see a version change. It then
        // locks both packages from the old list and stores the last version, which is asserted as
        // 3.
        PrefsHelper.putInt(PrefKeys.keyLastAppVersion, 0);
        ((AppContext) app).onCreate();
        assertTrue(LockSettings.isLocked("com.example.a"));
        assertTrue(LockSettings.isLocked("com.example.b"));
        assertEquals(3, LockSettings.getLastAppVersion());
    }
}
