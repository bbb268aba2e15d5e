// Stand-in for the crossfader library: puts a drawer container beside the content view and
// switches that container between the full drawer ("first") and the mini drawer ("second").
// isCrossFaded() is true when the full drawer shows. It starts with the mini drawer unless a saved
// bundle says the full drawer showed. A drag to the right on the container unfolds the full drawer,
// a drag to the left folds it back.
package com.mikepenz.crossfader;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class Crossfader {
    private static final String KEY_FULL_SHOWN = "stub_crossfader_full_shown";

    private View content;
    private View first;
    private int firstWidth;
    private View second;
    private int secondWidth;
    private boolean fullShown;
    private FrameLayout container;

    public Crossfader withContent(View content) {
        this.content = content;
        return this;
    }

    /** The full drawer's view and its width in pixels. */
    public Crossfader withFirst(View first, int width) {
        this.first = first;
        this.firstWidth = width;
        return this;
    }

    /** The mini drawer's view and its width in pixels. */
    public Crossfader withSecond(View second, int width) {
        this.second = second;
        this.secondWidth = width;
        return this;
    }

    /** Restores which drawer showed from a bundle written by saveInstanceState; null = fresh start. */
    public Crossfader withSavedInstance(Bundle savedState) {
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
    public Crossfader build() {
        ViewGroup parent = (ViewGroup) content.getParent();
        LinearLayout row = new LinearLayout(content.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        container = new DragContainer(content.getContext());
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
    public Bundle saveInstanceState(Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean(KEY_FULL_SHOWN, fullShown);
        return bundle;
    }

    /** True when the full drawer shows, false when the mini drawer shows. */
    public boolean isCrossFaded() {
        return fullShown;
    }

    /** Switches between the full and the mini drawer. */
    public void crossFade() {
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

    /** The drawer container; a horizontal drag on it, or on a row in it, switches the drawers. */
    private class DragContainer extends FrameLayout {
        private final int touchSlop;
        private float downX;

        DragContainer(Context context) {
            super(context);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return dragged(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            dragged(event);
            return true;
        }

        /** True once the drag is far enough to the right or left; then the drawers switch. */
        private boolean dragged(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downX = event.getX();
                return false;
            }
            float distance = event.getX() - downX;
            if (event.getActionMasked() != MotionEvent.ACTION_MOVE || Math.abs(distance) <= touchSlop) {
                return false;
            }
            if (distance > 0 != fullShown) {
                crossFade();
            }
            return true;
        }
    }
}
