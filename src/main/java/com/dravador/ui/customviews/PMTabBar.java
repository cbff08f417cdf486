/*
 * The main screen's bottom tab bar: a row of PMTabButtons of which one is selected. A tap selects
 * the button's tab and tells the listener (a tap on the selected tab is told as a reselect). It
 * follows its activity's lifecycle and lets go of its listener when the activity is destroyed.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class PMTabBar extends LinearLayout implements LifecycleObserver {

    /** Hears tab taps. */
    public interface OnTabSelectedListener {
        void onTabSelected(PMTabButton tab);

        void onTabReselected(PMTabButton tab);
    }

    @Nullable
    private OnTabSelectedListener listener;
    @Nullable
    private PMTabButton selectedTab;

    public PMTabBar(Context context) {
        this(context, null);
    }

    public PMTabBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof PMTabButton) {
            child.setOnClickListener(v -> onTabClicked((PMTabButton) v));
        }
    }

    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        this.listener = listener;
    }

    @Nullable
    public PMTabButton getSelectedTab() {
        return selectedTab;
    }

    /** Selects the tab without telling the listener (e.g. when a page is opened another way). */
    public void selectTab(@Nullable PMTabButton tab) {
        if (selectedTab != null) {
            selectedTab.setSelected(false);
        }
        selectedTab = tab;
        if (tab != null) {
            tab.setSelected(true);
        }
    }

    private void onTabClicked(PMTabButton tab) {
        boolean reselect = tab == selectedTab;
        selectTab(tab);
        if (listener != null) {
            if (reselect) {
                listener.onTabReselected(tab);
            } else {
                listener.onTabSelected(tab);
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onActivityDestroy() {
        listener = null;
    }
}
