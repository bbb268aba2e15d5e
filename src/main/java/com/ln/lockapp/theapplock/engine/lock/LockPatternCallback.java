/*
 * Checks each finished pattern on LockService's overlay against the stored one; start, cell and
 * clear events are ignored.
 */
package com.ln.lockapp.theapplock.engine.lock;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.data.PrefKeys;
import com.ln.lockapp.theapplock.data.PrefsHelper;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.LockPatternListener;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.PatternUtils;

import java.util.List;

class LockPatternCallback implements LockPatternListener {

    final LockService service;



    LockPatternCallback(LockService service){
        this.service = service;
    }


    @Override
    public void onPatternStarted() {

    }

    @Override
    public void onPatternCellAdded(List pattern) {

    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternDetected(List pattern) {


        // The entered pattern is hashed with PatternUtils and compared to the stored keyPattern
        // value, which reads as "none" when nothing is saved.
        String enteredPattern = PatternUtils.hashPattern(pattern);
        String correctPattern = PrefsHelper.getString(PrefKeys.keyPattern, "none");


        if(correctPattern.equals(enteredPattern)) {
            // The overlay is removed before the unlock broadcast goes out.
            service.removeOverlay();
            service.unlockAndNotify();

        } else {
            try {
                // A wrong pattern swings the app name for 500 ms; any failure of the animation is
                // swallowed so the pattern is still cleared below.
                YoYo.with(Techniques.Swing)
                        .duration(500)
                        .playOn(service.rootView.findViewById(R.id.appNameTextView));
            } catch (Exception e){
                // not important
            }


            service.patternView.clearPattern();


        }

    }
}
