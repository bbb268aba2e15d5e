/*
 * Platform animator listener that runs an optional end action once the animation ends; the view
 * reference is stored but not used here, and a null action is skipped.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class EndActionListener extends AnimatorListenerAdapter {

    final LockPatternView view;
    final Runnable endAction;

    EndActionListener(LockPatternView view, Runnable endAction) {
        this.view = view;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (endAction != null) {
            endAction.run();
        }
    }
}
