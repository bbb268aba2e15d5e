/*
 * A settings screen with one prevent-uninstall checkbox whose state mirrors whether device admin
 * is active. Clicks toggle admin through DeviceAdminManager. The checkbox is refreshed from the
 * real admin state in onResume, so coming back from the system consent screen shows the outcome.
 */
package com.ln.lockapp.theapplock.fragments;

import android.os.Bundle;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.engine.preventuninstall.DeviceAdminManager;
import com.tracking.analytics.PageAnalytics;

public class ExtraSecurityFragment extends PreferenceFragmentCompat {
    /**
     * Looked up by the key "prevent_uninstall" from the settings XML.
     */
    CheckBoxPreference preventUninstallPref;

    private void bindClickListener(){
        preventUninstallPref.setOnPreferenceClickListener(new PreventUninstallClickListener(this));
    }

    private void findPreferences(){
        preventUninstallPref=(CheckBoxPreference)findPreference("prevent_uninstall");
    }

    /**
     * Overwrites the stored preference value, so the checkbox cannot disagree with the actual
     * admin state.
     */
    private void updateCheckedState(){
        if(DeviceAdminManager.isAdminActive()){
            preventUninstallPref.setChecked(true);
        }else{
            preventUninstallPref.setChecked(false);
        }
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.extra_security_settings);
        findPreferences();
        bindClickListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        PageAnalytics.onPageEnd("ExtraSecurityFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCheckedState();
        PageAnalytics.onPageStart("ExtraSecurityFragment");
    }
}
