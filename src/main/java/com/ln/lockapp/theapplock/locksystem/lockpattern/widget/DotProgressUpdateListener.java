/*
 * Same per-frame job as DotProgressListener but for a platform ValueAnimator: each frame unboxes
 * the animated Float into the dot's size and invalidates the view so it redraws.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import android.animation.ValueAnimator;

class DotProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LockPatternView view;
    final DotState dot;

    DotProgressUpdateListener(LockPatternView view, DotState dot) {
        this.view = view;
        this.dot = dot;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        dot.size = (Float) animation.getAnimatedValue();
        view.invalidate();
    }
}
