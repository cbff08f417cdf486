/*
 * A search screen that shows a tab pager of suggestion fragments under a search widget in the
 * toolbar, and hands the chosen result back to its caller. onCreate reads the mode and the
 * starting query from the arguments. onCreateView fills tabMap through createTabs. setupToolbar
 * installs the widget and seeds it with the query. onResume binds the tabs to the pager. Widget
 * events go through searchWidgetListener to the listener of the child tab currently shown. Only
 * when no child is available does this fragment itself return the keyword or go back. currentTab
 * and tabMap are shared with the parent container class.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.TabsPagerAdapter;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMSearchWidgetV2;
import com.dravador.ui.customviews.PMViewPager;
import com.dravador.ui.customviews.PoshTabLayout;
import com.dravador.utils.PMSearchWidgetListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;

import timber.log.Timber;

public class PMSearchFragment extends PMTabsContainerFragment {

    /**
     * Text to seed into the search widget. It comes from the arguments, is replaced by the
     * saved-state copy, and is set to null once setupToolbar has put it into the widget.
     */
    String query;
    String department;
    /**
     * Fetched once in onCreate and handed to tabs only in COLLEGES mode, through getData.
     */
    Object data;
    protected PoshTabLayout tabs;
    ArrayList<SearchSuggestionsFragment> fragments =  new ArrayList<SearchSuggestionsFragment>();
    public enum TransitionMode {
        FORWARD,
        BACKWARD
    }
    TransitionMode transitionMode;

    public enum MODE {
        PEOPLE_LOCATION,
        PEOPLE_SEARCH,
        COLLEGES,
        BRAND_IN_LISTING_FLOW,
        BRAND_IN_TAG_FLOW
    }
    /**
     * Decides which suggestion fragment each tab gets, which hint the widget shows and which
     * tracking properties are sent.
     */
    MODE searchMode = MODE.PEOPLE_SEARCH;
    Class forwardClass;

    private Boolean shouldLoadSavedSearches = true;

    PMSearchWidgetV2 searchWidget;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter is built before any view exists and is given this fragment. The overrides
        // getTabCount, getTabFragment and getPageTitle below describe the tabs.
        adapter = new TabsPagerAdapter(getChildFragmentManager(), this);

        Bundle b = getArguments();
        if (b != null) {
            department = b.getString("DEPARTMENT_ID");
            query = b.getString("SEARCH_QUERY");
            // An absent SEARCH_MODE value reads as null and falls back to PEOPLE_SEARCH just
            // below.
            searchMode = (MODE) b.getSerializable("SEARCH_MODE");
            shouldLoadSavedSearches = b.getBoolean("SHOULD_LOAD_SAVED_SEARCHES");

            if (searchMode == null) {
                searchMode = MODE.PEOPLE_SEARCH;
            }

        }

        // The saved query wins over the argument query, so text typed before the fragment was
        // recreated is restored.
        if (savedInstanceState != null) {
            query = savedInstanceState.getString("SEARCH_QUERY");
        }
        data = getFragmentDataOfType(Object.class);
    }


    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return TAB_BAR_VISIBILITY.HIDE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.listings_search_fragment, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // getQuery returns an empty string if the widget has not been set up yet.
        outState.putString("SEARCH_QUERY", getQuery());
    }

    /**
     * Returns null when there is no adapter or no current child. The forwarding listener treats
     * null as the cue to use its own fallback.
     */
    private PMSearchWidgetListener getChildSearchWidgetListener() {
        if (adapter != null) {
            SearchSuggestionsFragment tpf = (SearchSuggestionsFragment)adapter.getCurrentFragment();
            if (tpf != null) {
                return tpf.searchListener;
            }
        }
        return null;
    }

    PMSearchWidgetListener searchWidgetListener = new PMSearchWidgetListener() {
        @Override
        public void fireSearch(String query) {
            PMSearchWidgetListener listener = getChildSearchWidgetListener();
            if (listener != null) {
                listener.fireSearch(query);
            }
            else {
                // With no child listener, a search ends this screen. For example, "  boots " is
                // trimmed to "boots", stored under SEARCH_KW and returned through
                // onFragmentInteraction.
                Bundle result = new Bundle();
                result.putString("SEARCH_KW", query.trim());
                onFragmentInteraction(result);
            }
        }

        @Override
        public void clearSearchString() {
            PMSearchWidgetListener listener = getChildSearchWidgetListener();
            if (listener != null) {
                listener.clearSearchString();
            }
        }

        @Override
        public void searchTextUpdated(String query) {
            PMSearchWidgetListener listener = getChildSearchWidgetListener();
            if (listener != null) {
                listener.searchTextUpdated(query);
            }
        }

        @Override
        public void backArrowClicked() {
            PMSearchWidgetListener listener = getChildSearchWidgetListener();
            if (listener != null) {
                listener.backArrowClicked();
            }
            else {
                // With no child to handle it, the back arrow acts like the activity's back button,
                // if the activity is still attached.
                PMActivity a = getParentActivity();
                if (a != null) {
                    a.onBackPressed();
                }
            }
        }
    };

    public void setupView(View v) {
        viewPager = (PMViewPager)v.findViewById(R.id.dept_tabs_view_pager);
        viewPager.setAdapter(adapter);
        viewPager.setHorizontalSwipeEnabled(true);
        tabs = (PoshTabLayout)v.findViewById(R.id.tabs);
        // This listener keeps currentTab in step with the pager and hands the live search text to
        // the newly selected child.
        viewPager.addOnPageChangeListener(pageChangeListener);
        // createTabs only fills tabMap. The adapter is refreshed later, in updateView during
        // onResume.
        createTabs();
    }

    private String getCurrentDept() {
        if (!TextUtils.isEmpty(department))
            return department;
        else {
            String lastSearchDepartment = PMApplicationSession.GetPMSession().getLastSearchDept();
            if (lastSearchDepartment != null) return lastSearchDepartment;
            else {
                // Fall back to a default department id based on the user's gender
                String gender = PMApplicationSession.GetPMSession().getGender();
                if ("female".equals(gender))
                    return "000e8975d97b4e80ef00a955";
                else if ("male".equals(gender))
                    return "01008c10d97b4e1245005764";
                else
                    return "ALL";
            }
        }
    }

    @Override
    public void positionTabs() {
    }

    private void createTabs() {
        // Only COLLEGES and the two brand modes add a tab. The people modes leave tabMap empty, so
        // getTabCount returns 0.
        if (searchMode == MODE.COLLEGES) {
            Bundle b = new Bundle();
            b.putString("TITLE", getString(com.dravador.resources.R.string.all));
            tabMap.put(0, b);
            currentTab = 0;
        }
        else if (searchMode == MODE.BRAND_IN_LISTING_FLOW ||
                searchMode == MODE.BRAND_IN_TAG_FLOW) {
            // The brand tab's bundle passes the caller's TRANSITION_MODE along with forwardClass
            // and the brands-fragment mode. With no arguments, the bundle stays empty.
            Bundle args = getArguments();
            Bundle b = new Bundle();
            if (args != null) {
                b.putSerializable("TRANSITION_MODE", args.getSerializable("TRANSITION_MODE"));
                b.putSerializable("CLASS_NAME", forwardClass);
                // BRAND_IN_TAG_FLOW maps to TAG_BRAND_MODE. BRAND_IN_LISTING_FLOW maps to
                // LISTING_FLOW_MODE.
                b.putSerializable("MODE",
                        searchMode == MODE.BRAND_IN_TAG_FLOW ?
                        ListingFlowBrandsSearchSuggestionsFragment.Mode.TAG_BRAND_MODE :
                        ListingFlowBrandsSearchSuggestionsFragment.Mode.LISTING_FLOW_MODE);
            }
            tabMap.put(0,b);
        }
    }

    private void updateView() {
        // The adapter is refreshed before setupWithViewPager so the tab strip is built from the
        // current tabMap. Then the saved currentTab is restored without animation.
        adapter.notifyDataSetChanged();
        tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentTab, false);
        // Every mode here adds at most one tab, so the strip is hidden whenever any tab exists.
        // For example, COLLEGES has a single "all" tab.
        if (adapter.getCount() <= 1) {
            tabs.setVisibility(View.GONE);
        }
    }

    public String getQuery() {
        if (searchWidget != null) {
            return searchWidget.getText();
        }
        return "";
    }

    @Override
    public int getTabCount() {
        return tabMap.size();
    }

    @Override
    public PMTabItemFragment getTabFragment(int number) {
        // A new fragment is built on each call. Its type follows searchMode, and it gets the tab's
        // bundle as its arguments.
        Bundle b = tabMap.get(number);
        SearchSuggestionsFragment fragment = null;
        if (b != null) {
            switch (searchMode) {
                case COLLEGES:
                    fragment = new CollegeSearchSuggestionsFragment();
                    break;
                case BRAND_IN_LISTING_FLOW:
                case BRAND_IN_TAG_FLOW:
                    fragment = new ListingFlowBrandsSearchSuggestionsFragment();
                    break;
                case PEOPLE_LOCATION:
                case PEOPLE_SEARCH:
                    break;
            }
            fragment.setArguments(b);
        }
        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        Bundle b = tabMap.get(i);
        // Brand tabs store no TITLE, so their title comes back as null from Bundle.getString.
        return b.getString("TITLE");
    }

    @Override
    public void setupToolbar() {
            // Only the visible fragment takes over the toolbar. It installs the search layout,
            // shows a close icon and removes the shadow.
            if (getUserVisibleHint()) {
                super.setupToolbar(R.layout.actionbar_search_v2);

                getToolbar().setCloseIcon();

                View v = getToolbar().getCustomView();
                getToolbar().removeElevation();
                if (v != null) {
                    searchWidget = (PMSearchWidgetV2) v.findViewById(R.id.searchWidget);
                    if (query != null) {
                        searchWidget.setText(query);
                        // Clearing query makes the seed happen only once, so a later toolbar setup
                        // does not overwrite what the user has typed.
                        query = null;
                    }
                    // From here on, widget events reach searchWidgetListener, which forwards them
                    // to the current tab.
                    searchWidget.setParentListener(searchWidgetListener);
                    setWidgetHint();
                    searchWidget.showKeyboard();
                }
        }
    }

    @Override
    public void onFragmentInteraction(Bundle b) {
        if (b != null) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("RETURNED_RESULTS", b);
            passBackResults(Activity.RESULT_OK, returnIntent);
        }
    }

    private void setWidgetHint() {
        // Each mode gets its own hint. PEOPLE_LOCATION and COLLEGES share the keyword hint.
        switch (searchMode) {
            case PEOPLE_SEARCH:
                searchWidget.setHint(getString(com.dravador.resources.R.string.search_by_people));
                break;
            case BRAND_IN_LISTING_FLOW:
                searchWidget.setHint(getString(com.dravador.resources.R.string.search_for_a_brand));
                break;
            case BRAND_IN_TAG_FLOW:
                searchWidget.setHint(getString(com.dravador.resources.R.string.search_brands));
                break;
            case PEOPLE_LOCATION:
            case COLLEGES:
                searchWidget.setHint(getString(com.dravador.resources.R.string.search_by_keywords));
                break;
        }
    }

    @Override
    public <T> T getData(int position) {
        // The position is ignored. Only COLLEGES tabs receive the stored data, and every other
        // mode gets null.
        switch (searchMode) {
            case COLLEGES:
                if (data != null) {
                    return (T) data;
                }
                break;
            case PEOPLE_LOCATION:
            case PEOPLE_SEARCH:
            case BRAND_IN_LISTING_FLOW:
            case BRAND_IN_TAG_FLOW:
                return null;
        }
        return null;
    }


    @Override
    public String getTrackingTabName() {
        return super.getTrackingTabName();
    }

    @Override
    protected EventProperties<String, Object> getTrackingProperties() {
        EventProperties<String, Object> props = new EventProperties<>();
        // Only PEOPLE_SEARCH adds content_type "people". Other modes send an empty property set.
        if (searchMode == MODE.PEOPLE_SEARCH) {
            props.put("content_type", "people");
        }
        return props;
    }

    @Override
    public int getFragmentEntryAnimation() {
        return 0;
    }

    @Override
    public int getFragmentExitAnimation() {
        return 0;
    }

    @Override
    public String getTrackingScreenName() {
        return "search";
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Timber.v("Position: %s", positionOffset);
        }

        @Override
        public void onPageSelected(int position) {
            // The child is read from the adapter before currentTab is updated.
            SearchSuggestionsFragment tpf = (SearchSuggestionsFragment) adapter.getCurrentFragment();
            currentTab = position;
            getEventScreenInfo().setTabName(getTrackingTabName());

            if (tpf != null) {
                // The child is marked visible if the pager has not done so already.
                if (!tpf.getUserVisibleHint()) {
                    tpf.setUserVisibleHint(true);
                }
                // Replays the widget's current text so the newly shown tab's suggestions match
                // what is typed.
                tpf.searchListener.searchTextUpdated(searchWidget.getText());
                searchWidget.showKeyboard();
            }

            // The click is tracked after the screen info gets the new tab name, so the event
            // carries the tab just selected.
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", getTrackingTabName()),
                    getEventScreenInfo(), getTrackingProperties());


        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

}
