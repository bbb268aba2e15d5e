/*
 * Runnable that, when run, starts a 192 ms size animation on one dot through
 * LockPatternView.startSizeAnimation, taking it from view.dotSizeActivated back to view.dotSize
 * with no end action.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

class DotAnimationRunnable implements Runnable {

    final LockPatternView view;
    final DotState dot;

    DotAnimationRunnable(LockPatternView view, DotState dot) {
        this.view = view;
        this.dot = dot;
    }

    @Override
    public void run() {
        LockPatternView.startSizeAnimation(view, view.dotSizeActivated, view.dotSize, 192L, view.sizeInterpolator, dot, null);
    }
}
