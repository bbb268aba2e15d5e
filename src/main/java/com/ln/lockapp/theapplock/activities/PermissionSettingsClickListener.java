/*
 * Handles the accessibility card by passing the activity to
 * PermissionHelper.enableAccessibilityService; whether the service got enabled is checked again in
 * PermissionCheckerActivity.onResume.
 */
package com.ln.lockapp.theapplock.activities;

import android.view.View;

import com.ln.lockapp.theapplock.permission.PermissionHelper;

class PermissionSettingsClickListener implements View.OnClickListener {
    final PermissionCheckerActivity activity;

    PermissionSettingsClickListener(PermissionCheckerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PermissionHelper.enableAccessibilityService(activity.activity);
    }
}
