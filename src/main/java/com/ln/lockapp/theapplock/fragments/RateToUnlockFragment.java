/*
 * Shows a rate card whose clicks are handled by RateClickListener.
 */
package com.ln.lockapp.theapplock.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ln.lockapp.theapplock.R;

public class RateToUnlockFragment extends Fragment {
    private View rootView;
    private CardView rateCard;
    private void refreshState() {
    }

    private void setListeners(){
        rateCard.setOnClickListener(new RateClickListener(this));
    }

    private void findViews(){
        rateCard=(CardView)rootView.findViewById(R.id.rate_card);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // findViews must run before setListeners, because the listener is attached to the card
        // that findViews looks up.
        rootView=inflater.inflate(R.layout.fragment_rate_unlock,container,false);
        findViews();
        setListeners();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshState();
    }
}
