/*
 * Opens the store page for a fixed package, shows a rating hint toast and marks the rate-to-unlock
 * step as done in LockSettings.
 */
package com.ln.lockapp.theapplock.fragments;

import android.view.View;
import android.widget.Toast;

import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.util.AppUtils;

class RateClickListener implements View.OnClickListener {
    final RateToUnlockFragment fragment;

    RateClickListener(RateToUnlockFragment rateToUnlockFragment) {
        this.fragment=rateToUnlockFragment;
    }

    @Override
    public void onClick(View v) {
        AppUtils.openMarketPage("com.magic.lock",fragment.getActivity());
        Toast.makeText(fragment.getActivity(),"Rate 5 stars to unlock for FREE",Toast.LENGTH_SHORT).show();
        // The step is marked done as soon as the store page is opened.
        LockSettings.markRateToUnlockCompleted();
    }
}
