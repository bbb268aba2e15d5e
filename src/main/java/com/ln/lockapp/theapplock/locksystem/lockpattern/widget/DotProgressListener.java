/*
 * Listener for the utils FloatAnimator that drives one dot's size: each update copies the animated
 * value into DotState.size and invalidates the view so it redraws, and on end it runs the optional
 * end action.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import com.ln.lockapp.theapplock.locksystem.lockpattern.utils.AnimatorEventAdapter;
import com.ln.lockapp.theapplock.locksystem.lockpattern.utils.FloatAnimator;

class DotProgressListener extends AnimatorEventAdapter {

    final LockPatternView view;
    final DotState dot;
    final Runnable endAction;

    DotProgressListener(LockPatternView view, DotState dot, Runnable endAction) {
        this.view = view;
        this.dot = dot;
        this.endAction = endAction;
    }

    @Override
    public void onAnimationEnd(FloatAnimator animation) {
        // The end action may be null, in which case finishing the animation does nothing beyond
        // the last size update.
        if (endAction != null) {
            endAction.run();
        }
    }

    @Override
    public void onAnimationUpdate(FloatAnimator animation) {
        dot.size = animation.getAnimatedValue();
        view.invalidate();
    }
}
