package com.ln.lockapp.theapplock.locksystem.lockpattern.widget;

import java.util.List;

public interface LockPatternListener
{
    /**
     * Called when the pattern recording was started
     */
    void onPatternStarted();

    /**
     * Called when the pattern was detected
     */
    void onPatternDetected(List result);

    /**
     * Called when the pattern was cleared
     */
    void onPatternCleared();

    /**
     * Called with the pattern's current progress
     */
    void onPatternCellAdded(List result);
}
