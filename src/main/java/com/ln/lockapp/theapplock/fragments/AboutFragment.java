/*
 * Shows a fixed version string on the about screen and reports page start and end to the analytics
 * tracker on resume and pause.
 */
package com.ln.lockapp.theapplock.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ln.lockapp.theapplock.R;
import com.tracking.analytics.PageAnalytics;

public class AboutFragment extends Fragment {
    private View rootView;
    private TextView versionText;
    private void initData() {
    }

    private void findViews() {
        versionText=(TextView)rootView.findViewById(R.id.version);
    }

    /**
     * Run from onResume, after onCreateView has found versionText, so the text view is set by
     * then.
     */
    private void showVersion(){
        versionText.setText(getVersion());
    }

    /**
     * Returns a hard-coded string rather than reading the installed package's version.
     */
    public String getVersion() {
        return "1.0.2";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_about,container,false);
        findViews();
        initData();
        getVersion();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        PageAnalytics.onPageEnd("AboutFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        showVersion();
        PageAnalytics.onPageStart("AboutFragment");
    }
}
