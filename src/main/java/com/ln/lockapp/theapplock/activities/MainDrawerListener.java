/*
 * Maps a click on the main drawer to a content fragment: the clicked position, counted from 0,
 * picks the fragment that replaces whatever is in frame_container, and
 * MainActivity.selectedSection records the section. The shared fragmentManager is the one
 * MainActivity sets in onCreate, before any click can arrive.
 */
package com.ln.lockapp.theapplock.activities;

import android.view.View;

import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.fragments.AboutFragment;
import com.ln.lockapp.theapplock.fragments.AppListFragment;
import com.ln.lockapp.theapplock.fragments.ExtraSecurityFragment;
import com.ln.lockapp.theapplock.fragments.RateToUnlockFragment;
import com.ln.lockapp.theapplock.fragments.SettingsFragment;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.Nameable;

class MainDrawerListener implements Drawer.OnDrawerItemClickListener {
    final MainActivity mainActivity;

    MainDrawerListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public boolean onItemClick(View view, int i, IDrawerItem drawerItem) {

        if (drawerItem instanceof Nameable) {

            // selectedSection does not follow the position: positions 1 and 2 store 2 and 3,
            // position 3 (rate to unlock) stores 5, and position 4 stores 4. A position outside 0
            // to 4 replaces nothing and leaves selectedSection unchanged.
            switch (i) {
                case 0:
                    mainActivity.fragmentManager.beginTransaction().replace(R.id.frame_container, new AppListFragment()).commit();
                    mainActivity.selectedSection = 0;

                    break;
                case 1:
                    mainActivity.fragmentManager.beginTransaction().replace(R.id.frame_container, new ExtraSecurityFragment()).commit();
                    mainActivity.selectedSection = 2;
                    break;
                case 2:
                    mainActivity.fragmentManager.beginTransaction().replace(R.id.frame_container, new SettingsFragment()).commit();
                    mainActivity.selectedSection = 3;
                    break;
                case 3:
                    mainActivity.fragmentManager.beginTransaction().replace(R.id.frame_container, new RateToUnlockFragment()).commit();
                    mainActivity.selectedSection = 5;
                    break;
                case 4:
                    mainActivity.fragmentManager.beginTransaction().replace(R.id.frame_container, new AboutFragment()).commit();
                    mainActivity.selectedSection = 4;
                    break;
            }
        }

        // Runs for every click, Nameable or not, and the mini drawer's answer is returned as this
        // listener's.
        return mainActivity.miniDrawer.onItemClick(drawerItem);
    }
}
