package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import android.animation.ValueAnimator;

class DotSizeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final LockPatternView view;
    final DotState dot;
    final float startValue;
    final float endValue;
    final float startOffset;
    final float endOffset;

    DotSizeUpdateListener(LockPatternView view, DotState dot, float startValue, float endValue, float startOffset, float endOffset) {
        this.view = view;
        this.dot = dot;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float dotAnimationFraction = (Float) animation.getAnimatedValue();

        // interpolate the offsets
        dot.offsetX = (startValue * (1.0F - dotAnimationFraction) + endValue * dotAnimationFraction);
        dot.offsetY = (startOffset * (1.0F - dotAnimationFraction) + endOffset * dotAnimationFraction);

        view.invalidate();
    }
}
