/*
 * Base class for fragments that show several tabs in a PMViewPager. Subclasses supply the tab
 * fragments, page titles, tab count and tab positioning, and this class owns a TabsPagerAdapter
 * built on the child fragment manager. The current tab index and a map of per-tab bundles are
 * saved and restored across recreation. Several hooks return neutral defaults of 0, empty text,
 * false or null.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;

import com.dravador.data_model.adapters.TabsPagerAdapter;
import com.dravador.ui.customviews.PMViewPager;

import java.util.HashMap;

public abstract class PMTabsContainerFragment extends PMFragment {
	
	protected PMViewPager viewPager;
	public    int         currentTab;
	protected HashMap<Integer, Bundle> tabMap;
	TabsPagerAdapter adapter;


	protected TabBarParkingPositions  tabBarParkingPositions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        tabMap  = new HashMap<Integer, Bundle>();
        // The adapter is given this container and is built before any state is restored.
        adapter = new TabsPagerAdapter(getChildFragmentManager(), this);

        if(savedInstanceState != null) {
            // Replaces the fresh map on restore, so it is null if the saved state lacks TAB_MAP.
            tabMap = (HashMap<Integer, android.os.Bundle>) savedInstanceState.getSerializable("TAB_MAP");
            currentTab = savedInstanceState.getInt("CURRENT_TAB");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
       super.onSaveInstanceState(outState);
       outState.putSerializable("TAB_MAP", tabMap);
       outState.putInt("CURRENT_TAB", currentTab);
    }
	
	public void onFragmentInteraction(Bundle b) {
		
	}

	public abstract PMTabItemFragment getTabFragment(int tabIndex);
	
	public abstract CharSequence getPageTitle(int position);

    public int getPageTitleColor(int position) {  return 0; }
	
	public abstract int getTabCount();
	
	public abstract void positionTabs();

    public int getCurrentActiveTabIndex() {
        return currentTab;
    }
	
	/**
	 * Holds parking positions for the tab bar; no code here reads or sets them.
	 */
	public class TabBarParkingPositions {
		public int tabsHidden;
		public int tabsVisibleBelowActionBar;

		public int currentParkingPos;
	}

    public PMViewPager getViewPager() {
        return this.viewPager;
    }
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	public void updateContainerViews() {
		// Delegates to the subclass's positionTabs.
		positionTabs();
	}

    public TabsPagerAdapter getPagerAdapter() {
        return adapter;
    }

    public void resetAdapter() {
        // Creates a new adapter only; nothing here attaches it to the view pager.
        adapter = new TabsPagerAdapter(getChildFragmentManager(), this);
    }

    public <T> T getData(int position) {
        return null;
    }

    public CharSequence getPageTileCountText(int position) {
        return "";
    }

    public boolean showPageTitleCount(int position) {
        return false;
    }

    public boolean isWholesaleUser() {
       return false;
    }
}
