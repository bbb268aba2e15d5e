/*
 * Mutable per-dot drawing state read and written by the animation listeners, holding its current
 * animator, size, scale, rotation and line end coordinates.
 */
package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import android.animation.ValueAnimator;

public class DotState {
    public ValueAnimator animator;
    public float size;
    public float scale = 1.0F;
    public float lineEndX = Float.MIN_VALUE;
    public float lineEndY = Float.MIN_VALUE;
    public float targetScale = 1.0F;
    public float rotation = 0.0F;
}
