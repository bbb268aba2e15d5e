package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

public enum DisplayMode
{
    /**
     * The pattern drawn is correct (i.e draw it in a friendly color)
     */
    Correct,

    /**
     * The pattern is in progress. Animate the progress
     */
    Animate,

    /**
     * The pattern is wrong (i.e draw a foreboding color)
     */
    Wrong
}
