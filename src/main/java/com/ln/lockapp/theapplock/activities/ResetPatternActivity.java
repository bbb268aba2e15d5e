/*
 * Starts the pattern-creation screen as soon as it is created. When that screen returns RESULT_OK,
 * the returned pattern characters are stored as a string under PrefKeys.keyPattern. It finishes
 * after any result, so a cancelled creation leaves the saved pattern unchanged.
 */
package com.ln.lockapp.theapplock.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ln.lockapp.theapplock.locksystem.lockpattern.LockPatternActivity;
import com.ln.lockapp.theapplock.data.PrefKeys;
import com.ln.lockapp.theapplock.data.PrefsHelper;

public class ResetPatternActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent lockPatternIntent = new Intent(LockPatternActivity.ACTION_CREATE_PATTERN, null, getApplicationContext(), LockPatternActivity.class);

        startActivityForResult(lockPatternIntent, 1);

    }

    private String pattern = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 1 matches the startActivityForResult call in onCreate; other codes
            // store nothing but still finish.
            case 1:

                if (resultCode == RESULT_OK) {

                    //Lock is set successfully

                    pattern = new String(
                            data.getCharArrayExtra(LockPatternActivity.EXTRA_PATTERN));

                    PrefsHelper.putString(PrefKeys.keyPattern, pattern);

                }
                break;

        }
        finish();
    }
}
