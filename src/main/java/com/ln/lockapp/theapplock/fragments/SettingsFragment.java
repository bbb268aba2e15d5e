/*
 * Inflates the general settings from XML and reports page start and end to the analytics tracker
 * on resume and pause.
 */
package com.ln.lockapp.theapplock.fragments;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.ln.lockapp.theapplock.R;
import com.tracking.analytics.PageAnalytics;

public class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.settings);
    }

    @Override
    public void onPause() {
        super.onPause();
        PageAnalytics.onPageEnd("SettingsFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        PageAnalytics.onPageStart("SettingsFragment");
    }
}
