/*
 * Moves the loose end of a pattern line from one dot centre to another while a ValueAnimator runs
 * from 0 to 1. It stores the point in the DotState, where onDraw reads it, and redraws the view
 * each frame.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import android.animation.ValueAnimator;

class LineEndUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LockPatternView view;
    final DotState dot;
    final float startX;
    final float endX;
    final float startY;
    final float endY;

    LineEndUpdateListener(LockPatternView view, DotState dot, float startX, float endX, float startY, float endY) {
        this.view = view;
        this.dot = dot;
        this.startX = startX;
        this.endX = endX;
        this.startY = startY;
        this.endY = endY;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Linear blend: with startX 100, endX 300 and fraction 0.25, lineEndX is 100 * 0.75 + 300
        // * 0.25 = 150.
        float dotAnimationFraction = (Float) animation.getAnimatedValue();

        // interpolate the line end
        dot.lineEndX = (startX * (1.0F - dotAnimationFraction) + endX * dotAnimationFraction);
        dot.lineEndY = (startY * (1.0F - dotAnimationFraction) + endY * dotAnimationFraction);

        view.invalidate();
    }
}
