/*
 * Sets the lock type back to pattern; HomeClickListener posts it 2500 ms after switching to PIN.
 */
package com.ln.lockapp.theapplock.engine.lock;

import com.ln.lockapp.theapplock.data.LockSettings;

class PatternLockRunnable implements Runnable {

    final HomeClickListener owner;

    PatternLockRunnable(HomeClickListener owner){
        this.owner = owner;
    }


    public void run() {
        LockSettings.setLockType("pattern_lock");
    }

}
