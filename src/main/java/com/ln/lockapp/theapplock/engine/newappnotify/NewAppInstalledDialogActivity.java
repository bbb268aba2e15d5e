/*
 * Shows a dialog asking whether to lock an app whose package name arrives in the launching intent,
 * and wires its two buttons and its cancel to the listener classes.
 */
package com.ln.lockapp.theapplock.engine.newappnotify;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.util.AppUtils;

public class NewAppInstalledDialogActivity extends AppCompatActivity {
    Activity activity;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity=this;
        // The "packageName" extra is put there by PackageInstalledReceiver; the label looked up
        // from it appears both in the message and in the toast after locking.
        String packageName=getIntent().getStringExtra("packageName");
        String appLabel=AppUtils.getAppLabel(packageName);
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        // Each of the three listeners finishes this activity, so the activity lives only as long
        // as the dialog.
        builder.setTitle(getString(R.string.lock_)).setMessage(appLabel+" ?")
                .setPositiveButton(R.string.yes_lock_it,new DialogPositiveListener(this,packageName,appLabel))
                .setNegativeButton(R.string.no_way,new DialogNegativeListener(this))
                .setOnCancelListener(new DialogCancelListener(this))
                .setCancelable(true);
        builder.create().show();
    }
}
