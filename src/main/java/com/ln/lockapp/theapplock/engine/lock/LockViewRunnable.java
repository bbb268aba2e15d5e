/*
 * Clears the pattern view and reports the clear to the pattern callback; it needs the pattern lock
 * layout, since patternView is otherwise null.
 */
package com.ln.lockapp.theapplock.engine.lock;

class LockViewRunnable implements Runnable {

    final LockService service;

    LockViewRunnable(LockService service){
        this.service = service;
    }

    public void run(){
        service.patternView.clearPattern();
        service.patternCallback.onPatternCleared();
    }

}
