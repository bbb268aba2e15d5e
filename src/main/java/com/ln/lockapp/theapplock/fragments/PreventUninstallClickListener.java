/*
 * Toggles device admin when the prevent-uninstall preference is tapped.
 */
package com.ln.lockapp.theapplock.fragments;

import android.support.v7.preference.Preference;

import com.ln.lockapp.theapplock.engine.preventuninstall.DeviceAdminManager;

class PreventUninstallClickListener implements Preference.OnPreferenceClickListener {
    final ExtraSecurityFragment fragment;
    PreventUninstallClickListener(ExtraSecurityFragment extraSecurityFragment){
        this.fragment=extraSecurityFragment;
    }
    @Override
    public boolean onPreferenceClick(Preference preference) {
        DeviceAdminManager.toggleAdmin(fragment.getActivity());
        // Returning true marks the click as handled; the checkbox state is set from the real admin
        // state later, in onResume.
        return true;
    }
}
