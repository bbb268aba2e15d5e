// Stand-in for the crossfader library: puts a drawer container beside the content view and
// switches that container between the full drawer ("first") and the mini drawer ("second").
// e() is true when the full drawer shows. It starts with the mini drawer unless a saved bundle
// says the full drawer showed.
package com.mikepenz.crossfader;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class a_2 {
    private static final String KEY_FULL_SHOWN = "stub_crossfader_full_shown";

    private View content;
    private View first;
    private int firstWidth;
    private View second;
    private int secondWidth;
    private boolean fullShown;
    private FrameLayout container;

    public a_2 a(View content) {
        this.content = content;
        return this;
    }

    /** The full drawer's view and its width in pixels. */
    public a_2 a(View first, int width) {
        this.first = first;
        this.firstWidth = width;
        return this;
    }

    /** The mini drawer's view and its width in pixels. */
    public a_2 b(View second, int width) {
        this.second = second;
        this.secondWidth = width;
        return this;
    }

    /** Restores which drawer showed from a bundle written by b(Bundle); null = fresh start. */
    public a_2 a(Bundle savedState) {
        if (savedState != null) {
            fullShown = savedState.getBoolean(KEY_FULL_SHOWN, fullShown);
        }
        return this;
    }

    /**
     * Replaces the content view in its parent by a horizontal LinearLayout holding the drawer
     * container and then the content (weight 1). The wrapper takes over the content's layout
     * params; the content keeps its id, so fragments still go into it.
     */
    public a_2 d() {
        ViewGroup parent = (ViewGroup) content.getParent();
        LinearLayout row = new LinearLayout(content.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        container = new FrameLayout(content.getContext());
        addToContainer(first);
        addToContainer(second);
        row.addView(container, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeViewAt(index);
            if (params != null) {
                parent.addView(row, index, params);
            } else {
                parent.addView(row, index);
            }
        }
        row.addView(content, new LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        show();
        return this;
    }

    /** Saves which drawer shows into the bundle and returns it. */
    public Bundle b(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean(KEY_FULL_SHOWN, fullShown);
        return bundle;
    }

    /** True when the full drawer shows, false when the mini drawer shows. */
    public boolean e() {
        return fullShown;
    }

    /** Switches between the full and the mini drawer. */
    public void f() {
        fullShown = !fullShown;
        show();
    }

    private void addToContainer(View drawerView) {
        if (drawerView == null) {
            return;
        }
        if (drawerView.getParent() instanceof ViewGroup) {
            ((ViewGroup) drawerView.getParent()).removeView(drawerView);
        }
        container.addView(drawerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void show() {
        if (container == null) {
            return;
        }
        if (first != null) {
            first.setVisibility(fullShown ? View.VISIBLE : View.GONE);
        }
        if (second != null) {
            second.setVisibility(fullShown ? View.GONE : View.VISIBLE);
        }
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = fullShown ? firstWidth : secondWidth;
        container.setLayoutParams(params);
    }
}
