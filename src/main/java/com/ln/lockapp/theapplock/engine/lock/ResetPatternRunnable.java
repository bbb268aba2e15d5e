/*
 * Opens ResetPatternActivity from the service's application context, which needs NEW_TASK because
 * that context is not an Activity; HomeClickListener posts it 1000 ms after sending the user home.
 */
package com.ln.lockapp.theapplock.engine.lock;

import android.content.Intent;

import com.ln.lockapp.theapplock.activities.ResetPatternActivity;

class ResetPatternRunnable implements Runnable {

    final HomeClickListener owner;

    ResetPatternRunnable(HomeClickListener owner){
        this.owner = owner;
    }

    public void run() {
        // reset pattern
        owner.service.startActivity(new Intent(owner.service.getApplicationContext(), ResetPatternActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

}
