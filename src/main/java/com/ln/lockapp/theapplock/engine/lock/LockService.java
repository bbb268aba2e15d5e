/*
 * Draws the lock screen as a full-screen window over other apps. AppLaunchReceiver starts it for a
 * locked app and stops it for an unlocked one; onCreate builds a pattern or PIN view from
 * LockSettings.getLockType() and adds it to the window manager. A correct entry reaches
 * removeOverlay and unlockAndNotify through LockPatternCallback or PinListener, and onDestroy
 * removes the view too. The overlay is skipped when the accessibility service or overlay
 * permission is missing, opening StartUpActivity instead, and skipped once when the
 * disable-for-next flag is set.
 */
package com.ln.lockapp.theapplock.engine.lock;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ln.lockapp.theapplock.AppState;
import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.activities.StartUpActivity;
import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.data.PrefKeys;
import com.ln.lockapp.theapplock.data.PrefsHelper;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.LockPatternListener;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.LockPatternView;
import com.ln.lockapp.theapplock.locksystem.pin.PinView;
import com.ln.lockapp.theapplock.permission.PermissionHelper;
import com.ln.lockapp.theapplock.util.AppUtils;

public class LockService extends Service {


    /**
     * Package-private so the listeners can reach them; only the view matching the lock type is
     * set, pinView for PIN and patternView for pattern, and the other stays null.
     */
    View rootView;
    PinView pinView;
    LockPatternView patternView;


    WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private String lockedApp= "";

    private AdView adView;

    /**
     * Reads the stealth and vibration preferences, both false by default; patternView must already
     * be inflated.
     */
    private void applyLockViewSettings(){

        patternView.setInStealthMode(PrefsHelper.getBoolean(PrefKeys.keyHidePattern, false));


        patternView.setTactileFeedbackEnabled(PrefsHelper.getBoolean(PrefKeys.keyPatternVibration, false));


    }

    final LockPatternListener patternCallback = new LockPatternCallback(this);


    /**
     * Clears the pattern and reports the clear to patternCallback when run.
     */
    private final Runnable resetRunnable = new LockViewRunnable(this);


    /**
     * stopSelf leads to onDestroy, which calls this again, so after an unlock removeView runs
     * twice; the second call, or one for a view never added, throws and is only printed.
     */
    final void removeOverlay(){
        try {
            //remove the overlay
            stopSelf();
            windowManager.removeView(rootView);

        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * unlockedApp is set before sending so that AdSystemListener, reading AppState when the
     * "applocker.unlock" broadcast arrives, sees the app just unlocked.
     */
    final void unlockAndNotify(){

        final Intent unlockIntent = new Intent("applocker.unlock");
        unlockIntent.putExtra("unlocked_app", AppState.lockedApp);
        AppState.unlockedApp = AppState.lockedApp;
        sendBroadcast(unlockIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; any bind request throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        stopForeground(true);


        windowManager = ((WindowManager) getSystemService(WINDOW_SERVICE));

        // Full screen, of system-error type so it lies above other apps, not focusable so key
        // events still go to the window behind, and translucent.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_SYSTEM_ERROR,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                PixelFormat.TRANSLUCENT);

        layoutParams.gravity = Gravity.CENTER;


        layoutParams.screenOrientation = AppUtils.getDesiredOrientation();

        // A lock type other than these two cases leaves rootView null.
        switch (LockSettings.getLockType()){
            case "pattern_lock":

                rootView = View.inflate(getBaseContext(), R.layout.pattern_lockscreen, null);

                rootView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.md_pattern_bg));

                // Only the pattern layout carries the banner ad, so loadAd is called in this
                // branch alone.
                adView = (AdView) rootView.findViewById(R.id.ad_view);
                loadAd();

                patternView = (LockPatternView) rootView.findViewById(R.id.lock_pattern_view);

                patternView.setOnPatternListener(patternCallback);

                // reset button: go home and open the pattern reset screen

                TextView reset = (TextView) rootView.findViewById(R.id.resetButton);

                reset.setVisibility(View.VISIBLE);

                reset.setOnClickListener(new HomeClickListener(this));

                applyLockViewSettings();


                break;

            case "pin_lock":

                rootView = View.inflate(getBaseContext(), R.layout.pin_lock_screen, null);

                rootView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.md_pattern_bg));

                pinView = (PinView) rootView.findViewById(R.id.pinView);

                pinView.setOnPINEnteredListener(new PinListener(this));

                break;
        }

        if(!PermissionHelper.isAccessibilityServiceEnabled(this) || !PermissionHelper.canDrawOverlays(this)){
            final Intent openmain = new Intent(this, StartUpActivity.class);
            startActivity(openmain.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        } else {
            // The one-shot flag, set by AdShowTask before showing an interstitial, skips the
            // overlay for this start and is cleared so the next start locks again.
            if (LockSettings.isDisableLockForNext()){
                LockSettings.clearDisableLockForNext();
        }else {

            windowManager.addView(rootView, layoutParams);
        }
        }
    }

    private void loadAd(){
        final AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("")
                .build();

        adView.setAdListener(new AdFailListener(this));

        adView.loadAd(adRequest);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        removeOverlay();

        Log.w("lockService", "onDestroy");

    }


    @SuppressLint("InlinedApi")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_NOT_STICKY means the system does not recreate the service if it is killed; the
        // locked app name is kept in lockedApp.
        lockedApp = intent.getStringExtra("locked_app");

        return START_NOT_STICKY;
    }

}
