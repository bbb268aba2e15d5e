/*
 * Hosts an unlock confirmation dialog for the package in the "packageName" extra, titled with the
 * unprotect string and showing the app label. Each of the three dialog outcomes finishes this
 * activity; only the positive button unlocks the package.
 */
package com.ln.lockapp.theapplock.engine.api;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.util.AppUtils;

public class UnlockAppDialogActivity extends AppCompatActivity {


    /**
     * Kept so UnlockDialogPositiveListener can use this activity as its toast context.
     */
    Activity self;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        self = this;
        final String packageName = getIntent().getStringExtra("packageName");
        final String label = AppUtils.getAppLabel(packageName);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Cancelable, so the back key routes through UnlockDialogCancelListener and still ends the
        // activity.
        builder.setTitle(getString(R.string.unprotect))
                .setMessage(label)
                .setPositiveButton(getString(R.string.unlock), new UnlockDialogPositiveListener(this, packageName, label))
                .setNegativeButton(getString(R.string.cancel), new UnlockDialogNegativeListener(this))
                .setOnCancelListener(new UnlockDialogCancelListener(this))
                .setCancelable(true);

        builder.create().show();

    }
}
