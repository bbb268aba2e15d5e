package com.ln.lockapp.theapplock.locksystem.lockpattern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.DisplayMode;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.LockPatternListener;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.LockPatternView;
import com.ln.lockapp.theapplock.locksystem.lockpattern.widget.PatternUtils;

import java.util.List;

/**
 * Creates a pattern: the user draws it, then draws it again to confirm. A match returns RESULT_OK
 * with the pattern's hash as a char array in EXTRA_PATTERN; Back returns RESULT_CANCELED.
 */
public class LockPatternActivity extends Activity implements LockPatternListener {

    public static final String ACTION_CREATE_PATTERN = "com.ln.lockapp.theapplock.locksystem.lockpattern.action.CREATE_PATTERN";
    public static final String EXTRA_PATTERN = "com.ln.lockapp.theapplock.locksystem.lockpattern.extra.PATTERN";

    TextView messageView;
    LockPatternView patternView;
    // hash of the first drawing, null until it is drawn
    String firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pattern);

        messageView = (TextView) findViewById(R.id.lockpattern_message);
        patternView = (LockPatternView) findViewById(R.id.lock_pattern_view);
        patternView.setOnPatternListener(this);
    }

    @Override
    public void onPatternStarted() {

    }

    @Override
    public void onPatternDetected(List pattern) {
        String hash = PatternUtils.hashPattern(pattern);
        if (firstPattern == null) {
            firstPattern = hash;
            messageView.setText(R.string.lockpattern_confirm_pattern);
            patternView.clearPattern();
        } else if (firstPattern.equals(hash)) {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_PATTERN, hash.toCharArray()));
            finish();
        } else {
            // the wrong pattern stays shown until the next touch
            firstPattern = null;
            messageView.setText(R.string.lockpattern_mismatch);
            patternView.setDisplayMode(DisplayMode.Wrong);
        }
    }

    @Override
    public void onPatternCleared() {

    }

    @Override
    public void onPatternCellAdded(List pattern) {

    }
}
