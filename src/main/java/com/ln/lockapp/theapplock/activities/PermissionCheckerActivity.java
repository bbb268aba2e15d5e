/*
 * Gates the app on two permissions: each card is shown only while its permission is missing. Once
 * overlay drawing and the accessibility service are both granted, the activity opens MainActivity
 * and finishes itself. The check runs in onResume, so returning to this activity from whatever the
 * card listeners start re-checks both.
 */
package com.ln.lockapp.theapplock.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.permission.PermissionHelper;

public class PermissionCheckerActivity extends AppCompatActivity {
    CardView permissionRequestCard;
    CardView permissionSettingsCard;
    Activity activity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_permission_checker);
        bindViews();
        setupClickListeners();
    }

    private void setupClickListeners() {
        permissionRequestCard.setOnClickListener(new PermissionRequestClickListener(this));
        permissionSettingsCard.setOnClickListener(new PermissionSettingsClickListener(this));
    }

    /**
     * The layout must contain both card ids, or setupClickListeners fails on a null view.
     */
    private void bindViews() {
        permissionRequestCard= (CardView)findViewById(R.id.permissionRequestCard);
        permissionSettingsCard= (CardView)findViewById(R.id.permissionSettingsCard);
    }

    /**
     * Example: with overlay granted but the accessibility service off, the request card hides, the
     * settings card shows, and the activity stays; with both granted, both cards hide and
     * MainActivity starts.
     */
    final void updatePermissionViews()
    {
        if (PermissionHelper.isAccessibilityServiceEnabled(this))
            permissionSettingsCard.setVisibility(CardView.GONE);
        else
            permissionSettingsCard.setVisibility(CardView.VISIBLE);

        if (PermissionHelper.canDrawOverlays(this))
            permissionRequestCard.setVisibility(CardView.GONE);
        else
            permissionRequestCard.setVisibility(CardView.VISIBLE);

        if (PermissionHelper.canDrawOverlays(this)
                && PermissionHelper.isAccessibilityServiceEnabled(this))
        {
            startActivity(new Intent(PermissionCheckerActivity.this,MainActivity.class));
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        updatePermissionViews();
    }

}
