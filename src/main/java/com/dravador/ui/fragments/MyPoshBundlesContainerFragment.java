/*
 * Hosts a pager of bundle lists for one user. It has Shop and Sell tabs, or only a Sell tab when
 * SELL_ONLY is set. onCreate reads the user, name, default tab and the sell-only flag from the
 * arguments, and falls back to the session's own user id. setupView fills tabMap through
 * setupTabs, binds the adapter and the tab strip, then selects currentTab. getTabFragment builds
 * each content fragment from that position's tabMap bundle. A page change updates currentTab,
 * notifies the visible tab fragment and may log a screen view.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.ui.customviews.PMViewPager;
import com.dravador.ui.customviews.SlidingTabLayout;

public class MyPoshBundlesContainerFragment extends PMTabsContainerFragment {

    protected SlidingTabLayout tabs;
    String userId;
    String userName;
    String defaultTab;
    int tabHeight = 0;
    /**
     * When true, only the Sell tab exists, the tab strip is hidden and the title shows the user's
     * name.
     */
    boolean sellOnly = false;

    public enum MODE {
        BUY, SELL
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Bundle args = getArguments();
        if(args != null) {
            sellOnly = args.getBoolean("SELL_ONLY");
            userId = args.getString("USER_ID");
            userName = args.getString("USER_NAME");
            defaultTab = args.getString("DEFAULT_TAB");
        }

        // A missing or empty USER_ID means the signed-in user's own bundles.
        if (TextUtils.isEmpty(userId)) {
            userId = PMApplicationSession.GetPMSession().getUserId();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.my_poshbundle_container_fragment_legacy, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        getToolbar().removeElevation();
        if(sellOnly){
            // Puts userName into the template; it is null if the arguments did not carry
            // USER_NAME.
            setTitle(String.format(getString(R.string.user_name_bundles_template), userName));
        } else{
            setTitle(R.string.my_bundles);
        }
    }

    @Override
    public PMTabItemFragment getTabFragment(int position) {
        PMTabItemFragment f = new MyPoshBundlesContentFragmentV2();
        // Each tab's arguments come from tabMap, so setupTabs must have filled it before the
        // adapter asks for a fragment.
        Bundle args = tabMap.get(position);
        args.putBoolean("SELL_ONLY", sellOnly);
        f.setArguments(args);
        return f;
    }

    @Override
    public int getTabCount() {
        return tabMap.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return tabMap.get(position).getString("TITLE");
    }

    @Override
    public String getTrackingScreenName() {
        // The screen is tracked as the user's own bundles only when userId matches the session
        // user.
        if (userId.equals(PMApplicationSession.GetPMSession().getUserId())) {
            return "my_bundles";
        } else {
            return "seller_bundles";
        }
    }

    private void setupView(View view) {
        viewPager = (PMViewPager) view.findViewById(R.id.posh_box_view_pager);
        // Horizontal swiping is turned off, so pages change only when the selection is set
        // explicitly, for example through the tabs.
        viewPager.setHorizontalSwipeEnabled(false);
        viewPager.setAdapter(adapter);

        tabs = (SlidingTabLayout) view.findViewById(R.id.tabs);
        tabs.setCustomTabView(R.layout.tabs_title_common_layout, R.id.tab_title_text);
        tabs.setSelectedIndicatorColors(getResources().getColor(R.color.bgColorLightBurgundy));

        // setupTabs has to fill tabMap and currentTab before the adapter refresh and the tab
        // binding, because the tab count and titles are read from tabMap.
        setupTabs();
        adapter.notifyDataSetChanged();
        tabs.setViewPager(viewPager);
        // With a single tab, as in sell-only mode, the tab strip is hidden.
        if (tabMap.size() > 1) {
            tabs.setVisibility(View.VISIBLE);
        } else {
            tabs.setVisibility(View.GONE);
        }
        viewPager.setCurrentItem(currentTab);
        // The listener is added after the first setCurrentItem, so the starting tab does not pass
        // through onPageSelected.
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            currentTab = position;
            Bundle args = new Bundle();

            // The visible tab fragment receives a bundle with request code 134; nothing is sent if
            // the adapter has no current fragment.
            args.putInt("REQUEST_CODE", 134);

            PMTabItemFragment currentF = adapter.getCurrentFragment();
            if (currentF != null) {
                currentF.onContainerInteraction(args);
            }
            // A screen view is logged only when the new tab's tracking name differs from the tab
            // name in the current screen info. In sell-only mode the name is null, so nothing is
            // logged here.
            if (getTrackingTabName() != null ) {
                if (!getTrackingTabName().equals(getEventScreenInfo().getTabName())) {
                    trackScreenViewEvent();
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void setupTabs() {
        Bundle tabItem = null;
        if (sellOnly) {
            tabItem = new Bundle();
            tabItem.putString("TITLE", getString(R.string.sell));
            tabItem.putSerializable("MODE", MODE.SELL);
            tabItem.putInt("TAB_INDEX", 0);
            tabItem.putString("USER_ID", userId);
            tabItem.putString("USER_NAME", userName);
            tabItem.putBoolean("SELL_ONLY", sellOnly);
            tabMap.put(0, tabItem);
            currentTab = 0;
        } else {
            tabItem = new Bundle();
            tabItem.putString("TITLE", getString(R.string.shop));
            tabItem.putInt("TAB_INDEX", 0);
            tabItem.putSerializable("MODE", MODE.BUY);
            tabItem.putString("USER_ID", userId);
            tabItem.putString("USER_NAME", userName);
            tabItem.putBoolean("SELL_ONLY", sellOnly);
            tabMap.put(0, tabItem);

            tabItem = new Bundle();
            tabItem.putString("TITLE", getString(R.string.sell));
            tabItem.putSerializable("MODE", MODE.SELL);
            tabItem.putInt("TAB_INDEX", 1);
            tabItem.putString("USER_ID", userId);
            tabItem.putString("USER_NAME", userName);
            tabItem.putBoolean("SELL_ONLY", sellOnly);
            tabMap.put(1, tabItem);

            // Example: DEFAULT_TAB "SELLER" opens the Sell tab at index 1; any other value, or
            // none, opens Shop at index 0.
            if (TextUtils.equals(defaultTab, "SELLER")) {
                currentTab = 1;
            } else {
                currentTab = 0;
            }
        }
    }

    @Override
    public String getTrackingTabName() {
        // Sell-only mode has no tab name. Otherwise index 0 maps to for_me and index 1 to by_me.
        if (!sellOnly) {
            if (currentTab == 0) {
                return "for_me";
            }
            if (currentTab == 1) {
                return "by_me";
            }
        }
        return null;
    }

    public int getFilterBarPosition() {
        // Reads the tab strip's height; tabs is only assigned in setupView.
        return tabs.getActualHeight();
    }

    @Override
    public void positionTabs() {

    }
}
