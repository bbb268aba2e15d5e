package com.ln.lockapp.theapplock.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.engine.lock.ForegroundMonitor;
import com.ln.lockapp.theapplock.fragments.AppListFragment;
import com.ln.lockapp.theapplock.fragments.PersonalizeFragment;
import com.ln.lockapp.theapplock.permission.PermissionHelper;
import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.util.CrossfaderDrawerCallback;
import com.mikepenz.crossfader.Crossfader;
import com.mikepenz.crossfader.util.UIUtils;
import com.mikepenz.fontawesome_typeface_library.FontAwesome;
import com.mikepenz.materialdrawer.AccountHeader;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.MiniDrawer;
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem;

/**
 * Main screen: a toolbar, a drawer that collapses into a mini drawer through a crossfader, and a
 * fragment container holding the selected section.
 */
public class MainActivity extends AppCompatActivity {
    private final int permissionRequestCode = 22;
    private Bundle savedState;
    private Activity activity;

    //save our header or result
    private AccountHeader accountHeader = null;
    private Drawer drawerResult = null;
    MiniDrawer miniDrawer = null;
    private Crossfader crossFader;
    int selectedSection = 0;
    FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so setupDrawer and addDefaultFragment can tell a fresh start (null) from a
        // re-creation that restores drawer, crossfader and fragment state.
        savedState = savedInstanceState;
        activity = this;

        setContentView(R.layout.activity_main);
        setupPlaceholder();
        setupDrawer();
        // Must run after setupDrawer, because the drawer listener that swaps fragments expects
        // fragmentManager to be set by then.
        addDefaultFragment();
        PermissionHelper.requestAppPermissions(activity, permissionRequestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // If the permission is denied and the system still lets the app ask, the request is
            // made again with the same code. After "never ask again" the system would refuse a new
            // request at once, so the requests would loop; that, and a cancelled request (an empty
            // result, naming no permission), end here.
            case permissionRequestCode:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //permission was granted
                } else if (permissions.length > 0
                        && ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])) {
                    // permission denied
                    PermissionHelper.requestAppPermissions(activity, permissionRequestCode);
                }
                return;
        }
    }

    private void setupPlaceholder() {
    }

    private void setupDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawerResult = new DrawerBuilder()
                .withActivity(this)
                .withToolbar(toolbar)
                .withHasStableIds(true)
                .withTranslucentStatusBar(false)
                .withSelectedItem(1)
                .withAccountHeader(accountHeader)
                .addDrawerItems(
                        new PrimaryDrawerItem().withName(R.string.app_list).withIcon(FontAwesome.Icon.faw_lock).withIdentifier(1).withSelectedTextColor(ContextCompat.getColor(this, R.color.primary_text)

                        ).withTextColor(ContextCompat.getColor(this, R.color.primary_text)),
                        new PrimaryDrawerItem().withName(R.string.extra_security).withIcon(FontAwesome.Icon.faw_shield).withIdentifier(2).withSelectedTextColor(ContextCompat.getColor(this, R.color.primary_text)

                        ).withTextColor(ContextCompat.getColor(this, R.color.primary_text)),
                        new PrimaryDrawerItem().withName(R.string.settings).withIcon(FontAwesome.Icon.faw_cog).withIdentifier(3).withSelectedTextColor(ContextCompat.getColor(this, R.color.primary_text)

                        ).withTextColor(ContextCompat.getColor(this, R.color.primary_text)),
                        new PrimaryDrawerItem().withName(R.string.rate_to_unlock).withIcon(FontAwesome.Icon.faw_thumbs_up).withIdentifier(4).withSelectedTextColor(ContextCompat.getColor(this, R.color.primary_text)

                        ).withTextColor(ContextCompat.getColor(this, R.color.primary_text)),
                        new PrimaryDrawerItem().withName(R.string.about).withIcon(FontAwesome.Icon.faw_info_circle).withIdentifier(5).withSelectedTextColor(ContextCompat.getColor(this, R.color.primary_text)

                        ).withTextColor(ContextCompat.getColor(this, R.color.primary_text))
                )
                .withOnDrawerItemClickListener(new MainDrawerListener(this))
                .withSavedInstance(savedState)
                .buildView();

        // The mini drawer is built from drawerResult, so it has to come after
        // drawerResult.buildView() has produced the full drawer.
        miniDrawer = new MiniDrawer()
                .withDrawer(drawerResult)
                .withInnerShadow(true)
                .withAccountHeader(accountHeader);

        //width of the collapsed mini drawer
        final int maxMiniDrawerWidth = (int) UIUtils.convertDpToPixel(72.0F, this);

        //create the CrossFader
        crossFader = new Crossfader()
                .withContent(findViewById(R.id.frame_container))
                .withFirst(drawerResult.getSlider(), (int) UIUtils.convertDpToPixel(300.0F, this))
                .withSecond(miniDrawer.build(this), maxMiniDrawerWidth)
                .withSavedInstance(savedState)
                .build();

        //define the crossfader to be used with the miniDrawer. This is required to be able to automatically toggle open / close
        miniDrawer.withCrossFader(new CrossfaderDrawerCallback(crossFader));
    }


    private void addDefaultFragment() {

        fragmentManager = getSupportFragmentManager();
        // On re-creation the fragment manager restores the last fragment itself; adding here too
        // would stack a second AppListFragment on top.
        if (savedState == null) {
            fragmentManager.beginTransaction().add(R.id.frame_container, new AppListFragment()).commit();

        }


    }

    /**
     * The drawer and crossfader write their state into outState before super saves it, and
     * onCreate passes that bundle back to both builders.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //add the values which need to be saved from the drawer to the bundle
        outState = drawerResult.saveInstanceState(outState);
        //add the values which need to be saved from the crossFader to the bundle
        outState = crossFader.saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onBackPressed() {
        SharedPreferences prefs = getSharedPreferences("abc",
                MODE_MULTI_PROCESS);
        // Both branches call finish(), so the "rate" flag makes no difference to what Back does.
        if (!prefs.getBoolean("rate", false)) {
            this.finish();
        } else {
            this.finish();
        }


    }

    @Override
    protected void onPause() {
        super.onPause();
        com.b.a.b.a(this);

    }

    @Override
    protected void onResume() {

        super.onResume();
        // Called on every resume to keep ForegroundMonitor running; starting a service that is
        // already running does not create a second instance.
        startService(new Intent(this, ForegroundMonitor.class));
        // MainDrawerListener stores 5 for the rate section: back from rating, the Personalize
        // screen takes its place.
        if (selectedSection == 5 && LockSettings.isRateToUnlockCompleted())

            fragmentManager.beginTransaction().replace(R.id.frame_container, new PersonalizeFragment()).commit();

        com.b.a.b.b(this);


    }

}
