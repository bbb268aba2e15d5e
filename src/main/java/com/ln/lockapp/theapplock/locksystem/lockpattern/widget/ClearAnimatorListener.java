/*
 * Animator listener tied to one DotState that sets the dot's animator field back to null when the
 * animation ends, so the field no longer refers to a finished animator.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class ClearAnimatorListener extends AnimatorListenerAdapter {

    final LockPatternView view;
    final DotState dot;

    ClearAnimatorListener(LockPatternView view, DotState dot) {
        this.view = view;
        this.dot = dot;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        dot.animator = null;
    }
}
