/*
 * Robolectric tests for the app list screen. Three fake apps are installed and AsyncTask work runs
 * inline, so MainActivity opens with AppListFragment showing a loaded list. The tests cover
 * listing by name rather than by install order, lock toggling with the locked-tab count, tab taps
 * before loading, and search filtering.
 */
package com.ln.lockapp.theapplock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ln.lockapp.theapplock.activities.MainActivity;
import com.ln.lockapp.theapplock.data.LockSettings;
import com.ln.lockapp.theapplock.fragments.AppListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppListTest {
    private MainActivity activity;
    private RecyclerView list;

    @Before
    public void openList() throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Installed out of name order, with one name in lower case, so the assertions check the
        // list's own ordering.
        TestSupport.install(packages, "com.example.charlie", "charlie");
        TestSupport.install(packages, "com.example.alpha", "Alpha");
        TestSupport.install(packages, "com.example.bravo", "Bravo");
        // Runs AsyncTask work on the calling thread, so the list is loaded once setup returns and
        // the main looper is idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frame_container) instanceof AppListFragment);
        list = (RecyclerView) activity.findViewById(R.id.all_list_recycler);
    }

    private String rowName(int position) {
        // Without an explicit measure and layout the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition would return null; 1000 x 2000 fits all three rows.
        layOut();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.app_name)).getText().toString();
    }

    private void layOut() {
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
    }

    private void tapRow(int position) {
        layOut();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling delivers the APP_LOCKED or APP_UNLOCKED broadcast, so the tab count is updated
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String lockedTab() {
        return ((TextView) activity.findViewById(R.id.locked_tab_text)).getText().toString();
    }

    @Test
    public void tapLocksAndUnlocksAnAppAndTheCountFollows() {
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Alpha", rowName(0));
        assertEquals("Bravo", rowName(1));
        assertEquals("charlie", rowName(2));
        assertEquals("Locked (0)", lockedTab());

        tapRow(1);
        assertTrue(LockSettings.isLocked("com.example.bravo"));
        assertEquals("Locked (1)", lockedTab());

        // The locked tab filters the list to locked apps, so Bravo becomes row 0 there.
        activity.findViewById(R.id.locked_tab).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bravo", rowName(0));

        // Unlocking from the locked tab both clears the stored lock and brings the count back to
        // 0.
        tapRow(0);
        assertFalse(LockSettings.isLocked("com.example.bravo"));
        assertEquals("Locked (0)", lockedTab());
    }

    @Test
    public void tabsTappedBeforeTheAppsLoadAreIgnored() {
        List<Runnable> loading = new ArrayList<>();
        // Queues the loading tasks instead of running them, so the activity comes up with the list
        // still unloaded.
        ShadowPausedAsyncTask.overrideExecutor(loading::add);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These taps must not fail with nothing loaded, and after loading the list still shows all
        // three apps, unfiltered by the locked-tab tap.
        activity.findViewById(R.id.all_tab).performClick();
        activity.findViewById(R.id.locked_tab).performClick();
        // nor can a search be typed yet: the menu comes with the list
        assertNull(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search));

        loading.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        list = (RecyclerView) activity.findViewById(R.id.all_list_recycler);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void searchKeepsOnlyMatchingNames() {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) MenuItemCompat.getActionView(toolbar.getMenu().findItem(R.id.action_search));
        // "RAV" matches "Bravo", so the search matches inside names and ignores case.
        search.setQuery("RAV", false);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bravo", rowName(0));
        // Tapping the All tab brings back all three apps despite the query.
        activity.findViewById(R.id.all_tab).performClick();
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
