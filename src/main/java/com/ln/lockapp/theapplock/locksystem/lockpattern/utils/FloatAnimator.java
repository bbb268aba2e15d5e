/*
 * Wraps a ValueAnimator over two floats and passes its per-frame updates and its end, with itself
 * as the argument, to one AnimatorEventAdapter. With no adapter set, the events are dropped. The
 * adapter can be set or replaced at any time, since each event reads the field anew.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.Interpolator;

/**
 * Animates a float from start to end and reports to one AnimatorEventAdapter.
 */
public class FloatAnimator extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {

    private final ValueAnimator animator;
    private AnimatorEventAdapter eventListener;

    public FloatAnimator(float start, float end, long duration) {
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        // Registers for both per-frame updates and lifecycle events; only the end is passed on,
        // and the other lifecycle callbacks stay AnimatorListenerAdapter's no-ops.
        animator.addUpdateListener(this);
        animator.addListener(this);
    }

    public void setInterpolator(Interpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setEventListener(AnimatorEventAdapter listener) {
        eventListener = listener;
    }

    public float getAnimatedValue() {
        // The animator was built with ofFloat, so its animated value is a boxed Float and the cast
        // holds.
        return (Float) animator.getAnimatedValue();
    }

    public void start() {
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (eventListener != null) {
            eventListener.onAnimationUpdate(this);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (eventListener != null) {
            eventListener.onAnimationEnd(this);
        }
    }
}
