/*
 * No-op FloatAnimator callbacks; subclasses override only what they need.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.utils;

public class AnimatorEventAdapter {

    public void onAnimationEnd(FloatAnimator animation) {
    }

    public void onAnimationUpdate(FloatAnimator animation) {
    }
}
