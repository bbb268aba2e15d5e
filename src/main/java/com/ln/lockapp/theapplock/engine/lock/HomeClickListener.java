/*
 * Handles the pattern screen's reset button: it switches the lock type to PIN, sends the user
 * home, opens ResetPatternActivity after 1000 ms and sets the lock type back to pattern after 2500
 * ms.
 */
package com.ln.lockapp.theapplock.engine.lock;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.ln.lockapp.theapplock.data.LockSettings;

class HomeClickListener implements View.OnClickListener {

    final LockService service;

    HomeClickListener(LockService service){
        this.service = service;
    }

    @Override
    public void onClick(View v) {

        // set lock type to pin temporarily to prevent lock circle
        LockSettings.setLockType("pin_lock");

        final Intent startLauncher = new Intent(Intent.ACTION_MAIN);
        startLauncher.addCategory(Intent.CATEGORY_HOME);
        startLauncher.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        service.startActivity(startLauncher);

        // Both delays count from the click, so the reset screen opens before the pattern lock
        // returns.
        new Handler().postDelayed(new ResetPatternRunnable(this), 1000);

        // restore pattern lock
        new Handler().postDelayed(new PatternLockRunnable(this), 2500);

    }

}
