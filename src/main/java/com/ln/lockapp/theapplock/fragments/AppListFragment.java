/*
 * Shows the installed launchable apps in a list, with an all tab, a locked tab and a name search.
 * LoadAppsTask fills apps in the background, sets the first adapter, registers
 * PackageStateReceiver and turns on the options menu. The tab switches and the search work only
 * after that. Each tab change or query builds a new AppListAdapter from the full apps list rather
 * than filtering the current one. Lock and unlock broadcasts only refresh the locked count shown
 * on the locked tab.
 */
package com.ln.lockapp.theapplock.fragments;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;
import com.ln.lockapp.theapplock.R;
import com.ln.lockapp.theapplock.applist.AppInfo;
import com.ln.lockapp.theapplock.applist.AppListAdapter;
import com.ln.lockapp.theapplock.data.LockSettings;
import com.tracking.analytics.PageAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class  AppListFragment extends Fragment implements SearchView.OnQueryTextListener {
    private View rootView;
    RecyclerView recyclerView;
    CircleProgressBar progressBar;
    /**
     * The full list of launchable apps, written by LoadAppsTask in the background and read by
     * every filter. It is null until that task finishes.
     */
    List apps;
    AppListAdapter adapter;
    LinearLayout contentLayout;
    /**
     * 0 for the all tab and 1 for the locked tab, set by the two switch methods.
     */
    private int mode = 0;
    private int lockedCount = 0;
    private SearchView searchView;
    private MenuItem searchItem;
    private BroadcastReceiver receiver;
    private RelativeLayout allTab;
    private RelativeLayout lockedTab;
    private TextView allLabel;
    private TextView lockedLabel;

    /**
     * Keeps, in order, the apps whose package LockSettings reports as locked. The lock state is
     * read at call time, so newly locked apps show up.
     */
    private List filterLocked(List apps) {
        List appInfos = new ArrayList();
        Iterator iterator = apps.iterator();
        while (iterator.hasNext()) {
            AppInfo appInfo = (AppInfo) iterator.next();
            if (LockSettings.isLocked(appInfo.packageName)) {
                appInfos.add(appInfo);
            }
        }
        return appInfos;
    }

    /**
     * Does a case-insensitive substring match on the app name. For example "ma" keeps both "Maps"
     * and "Gmail". An empty name matches every app, which showAllApps uses to copy the full list.
     */
    private List filterByName(List apps, String name) {
        name = name.toLowerCase();
        List appInfos = new ArrayList();
        Iterator iterator = apps.iterator();
        while (iterator.hasNext()) {
            AppInfo appInfo = (AppInfo) iterator.next();
            if (appInfo.appName.toLowerCase().contains(name)) {
                appInfos.add(appInfo);
            }
        }
        return appInfos;
    }

    private void bindTabListeners(){
        allTab.setOnClickListener(new AllTabClickListener(this));
        lockedTab.setOnClickListener(new LockedTabClickListener(this));
    }

    final void showAllApps() {
        // Until LoadAppsTask has shown the list there is nothing to switch to.
        if (adapter == null) {
            return;
        }
        mode = 0;
        allTab.setBackgroundColor(Color.parseColor("#202020"));
        lockedTab.setBackgroundColor(Color.parseColor("#FF262626"));
        allLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        lockedLabel.setTextColor(Color.parseColor("#A0A0A0"));
        List allApps = filterByName(apps,"");
        adapter.notifyDataSetChanged();
        adapter = new AppListAdapter(allApps,getActivity());
        recyclerView.setAdapter(adapter);
    }

    final void showLockedApps() {
        // The search menu is set up only once LoadAppsTask has shown the list.
        if (searchItem == null) {
            return;
        }
        mode = 1;
        // Closes the search box, so the locked tab does not appear with a query still open.
        MenuItemCompat.collapseActionView(searchItem);
        searchView.setIconified(true);
        MenuItemCompat.collapseActionView(searchItem);
        searchView.setIconified(true);
        lockedTab.setBackgroundColor(Color.parseColor("#202020"));
        allTab.setBackgroundColor(Color.parseColor("#FF262626"));
        lockedLabel.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        allLabel.setTextColor(Color.parseColor("#A0A0A0"));
        // The locked filter reads the current lock state each time this tab is chosen.
        adapter = new AppListAdapter(filterLocked(apps), getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * Called from both onCreateView and onResume, so each view reference is looked up again from
     * rootView.
     */
    private void initViews(){
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerView = (RecyclerView) rootView.findViewById(R.id.all_list_recycler);
        // Kept on resume, so the list keeps its scroll position.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(lm);
        }
        progressBar= (CircleProgressBar)rootView.findViewById(R.id.list_progress);
        progressBar.setColorSchemeColors(ContextCompat.getColor(getActivity(),R.color.colorPrimary));
        allTab=(RelativeLayout)rootView.findViewById(R.id.all_tab);
        lockedTab=(RelativeLayout)rootView.findViewById(R.id.locked_tab);
        allLabel=(TextView)rootView.findViewById(R.id.all_tab_text);
        lockedLabel=(TextView)rootView.findViewById(R.id.locked_tab_text);
        contentLayout=(LinearLayout)rootView.findViewById(R.id.list_content);
    }

    /**
     * Listens for APP_LOCKED and APP_UNLOCKED broadcasts. Registration errors are swallowed, and
     * the unregister in onDestroy handles errors the same way. Called from LoadAppsTask once the
     * list exists.
     */
    final void registerLockStateReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("APP_LOCKED");
        filter.addAction("APP_UNLOCKED");

        receiver=new PackageStateReceiver(this);
        try {
            getActivity().registerReceiver(receiver,filter);
        }catch (Exception e){

        }
    }

    /**
     * Reads the count from LockSettings even when the fragment is detached, but touches the label
     * only when the fragment is added, since getResources needs an attached fragment. With 3
     * locked apps the label reads the locked string followed by " (3)".
     */
    public void refreshLockedCount(){
        lockedCount = LockSettings.getLockedCount();
        if(isAdded()){
            lockedLabel.setText(getResources().getText(R.string.locked) + " (" + lockedCount + ")");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_all, menu);
        searchItem = menu.findItem(R.id.action_search);
        searchView =(SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        searchView.setQueryHint(getString(R.string.search));
        searchView.setOnSearchClickListener(
              new SearchOpenListener(this));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView=inflater.inflate(R.layout.fragment_applist,container,false);
        initViews();
        bindTabListeners();
        // The task is kept so that onDestroy can cancel it if the fragment goes away while apps
        // are still loading.
        loadTask=new LoadAppsTask(this);
        loadTask.execute();
        return rootView;
    }

    private LoadAppsTask loadTask;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling makes AsyncTask skip onPostExecute, so the task does not touch the views of a
        // destroyed fragment.
        loadTask.cancel(true);
        try {
            getActivity().unregisterReceiver(receiver);
        }catch (Exception e){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        PageAnalytics.onPageEnd("AppListFragment");
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        List matches = filterByName(apps,newText);
        recyclerView.scrollToPosition(0);
        adapter = new AppListAdapter(matches, getActivity());
        recyclerView.setAdapter(adapter);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the search view's default handling; the results already
        // update on each keystroke.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looking the views up again keeps the existing layout manager, because of the null check
        // in initViews.
        initViews();
        PageAnalytics.onPageStart("AppListFragment");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
