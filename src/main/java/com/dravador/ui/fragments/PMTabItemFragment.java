/*
 * A page shown as one tab of a PMTabsContainerFragment. It knows its container (the parent
 * fragment) and its position among the tabs ("TAB_INDEX" in its arguments); the container talks
 * to the tab through onContainerInteraction, and the tab back through the container's
 * onFragmentInteraction.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class PMTabItemFragment extends PMFragment {

    protected PMTabsContainerFragment containerFragment;
    protected int tabIndex;
    @Nullable
    private String screenTrackingName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        containerFragment = getContainerFragment();
        Bundle args = getArguments();
        if (args != null) {
            tabIndex = args.getInt("TAB_INDEX", tabIndex);
        }
    }

    /** The tabs container this page sits in, or null when it is shown on its own. */
    public PMTabsContainerFragment getContainerFragment() {
        Fragment parent = getParentFragment();
        return parent instanceof PMTabsContainerFragment ? (PMTabsContainerFragment) parent : null;
    }

    /** The name this tab's screen events carry, as its container names it (a channel's name). */
    public void setScreenTrackingName(@Nullable String name) {
        screenTrackingName = name;
    }

    @Override
    public String getTrackingScreenName() {
        return screenTrackingName != null ? screenTrackingName : super.getTrackingScreenName();
    }

    /** A message from the container (a result or an action meant for the active tab). */
    public void onContainerInteraction(Bundle data) {
    }
}
