/*
 * Routes start-up on every resume to whichever setup is still missing: a new PIN when
 * LockSettings.getPin() returns "0", then a pattern when none is stored under keyPattern, and
 * otherwise the permission checker, which replaces this activity. Because routing runs in
 * onResume, returning from ResetPINActivity routes again and moves on to the pattern step.
 */
package com.ln.lockapp.theapplock.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ln.lockapp.theapplock.locksystem.lockpattern.LockPatternActivity;
import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.data.PrefKeys;
import com.ln.lockapp.theapplock.data.PrefsHelper;
import com.ln.lockapp.theapplock.util.AppUtils;

public class StartUpActivity extends Activity {
    @Override
    protected void onResume() {
        super.onResume();
        routeToNextScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    private void routeToNextScreen() {

        if (LockSettings.getPin().equals("0")) {
            startActivity(new Intent(StartUpActivity.this, ResetPINActivity.class));
        } else if (PrefsHelper.getString(PrefKeys.keyPattern, "none").equals("none")) {
            Intent lockPatternIntent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, getApplicationContext(), LockPatternActivity.class);
            lockPatternIntent.putExtra("RESET_LOCK", true);
            startActivityForResult(lockPatternIntent, 1);
        } else {
            startActivity(new Intent(StartUpActivity.this, PermissionCheckerActivity.class));
            finish();
        }

        // Runs after any branch, but the shortcut is created only while LockSettings reports it
        // not yet added.
        if (!LockSettings.isShortcutAdded()) {
            AppUtils.createShortcut(this);
            LockSettings.markShortcutAdded();
        }

    }

    private String pattern = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:

                // On success the pattern is saved and a new StartUpActivity starts to route again,
                // now to the permission checker if the PIN is set. Either way this instance
                // finishes, so a cancelled pattern closes it.
                if (resultCode == RESULT_OK) {

                    //Lock is set successfully

                    pattern = new String(
                            data.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN));

                    PrefsHelper.putString(PrefKeys.keyPattern, pattern);
                    startActivity(new Intent(StartUpActivity.this, StartUpActivity.class));

                }
                break;

        }

        finish();
    }
}
