/*
 * Handles the overlay card: it refreshes both cards first, then asks PermissionHelper for the
 * overlay permission, and the result is read when PermissionCheckerActivity resumes.
 */
package com.ln.lockapp.theapplock.activities;

import android.view.View;

import com.ln.lockapp.theapplock.permission.PermissionHelper;

class PermissionRequestClickListener implements View.OnClickListener {
    final PermissionCheckerActivity activity;

    PermissionRequestClickListener(PermissionCheckerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.updatePermissionViews();
        PermissionHelper.requestOverlayPermission(activity.activity);
    }
}
