/*
 * The base of the suggestion tabs of the search screen (PMSearchFragment). Each tab lists
 * suggestions for the text typed in the screen's search box: the screen hands the box's events
 * to the listener of the tab on show (searchListener, which the tab sets in
 * setSearchWidgetListener), a tab reads the box's current text (getCurrentSearchString) and sends
 * the suggestion picked to the screen (getContainerFragment().onFragmentInteraction). The tab's
 * searchManager fills its list; with the box empty, a tab with bShowRecentsByDefault set lists
 * recent picks instead of nothing.
 */
package com.dravador.ui.fragments;

import android.view.View;

import com.dravador.utils.PMSearchWidgetListener;
import com.dravador.utils.SearchSuggestionsManager;

public abstract class SearchSuggestionsFragment extends PMTabItemFragment {

    protected SearchSuggestionsManager searchManager;
    protected PMSearchWidgetListener searchListener;
    protected boolean bShowRecentsByDefault;

    /** Sets searchListener: what the tab does with the search box's events. */
    public abstract void setSearchWidgetListener();

    /** Builds the tab's list in its view; subclasses add theirs after calling it. */
    public void setup(View parent) {
        setSearchWidgetListener();
    }

    /** The text in the search screen's box; empty when the tab is not on a search screen. */
    public String getCurrentSearchString() {
        PMTabsContainerFragment container = getContainerFragment();
        return container instanceof PMSearchFragment ? ((PMSearchFragment) container).getQuery() : "";
    }
}
