/*
 * Shows a brand search screen: a tab container whose pages are brand list fragments, each filtered
 * by a search widget in the toolbar. onCreate reads the mode and the transition from the
 * arguments. setupView calls createTabs, which fills tabMap with one argument Bundle per tab.
 * getTabFragment turns each Bundle into a BrandListTabFragment_v2. On page change and on resume,
 * the search widget's listener is pointed at the visible tab's listener. A selection reported
 * through onFragmentInteraction is either passed back to the caller or used to open the next
 * screen, depending on the transition mode.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.MetaItem;
import com.dravador.data_model.models.inner_models.Department;
import com.dravador.db.DbApi;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMSearchWidgetV2;
import com.dravador.ui.customviews.PMToolbar;
import com.dravador.ui.customviews.PMViewPager;
import com.dravador.ui.customviews.PoshTabLayout;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.PMSearchWidgetListener;
import com.dravador.utils.PeopleFilterModel;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.meta_data.BrandsMetaItemPickerInfo;
import com.dravador.utils.meta_data.Market;

import java.util.List;

public class BrandSearchContainer_V2 extends PMTabsContainerFragment {

    /**
     * Read only in propogateResult, to get the default availability filter.
     */
    private FeatureManager featureManager;

    /**
     * query holds the search text from onPause until updateView writes it back, and survives
     * recreation under SEARCH_QUERY; deptId is forwarded to the tab only in the follow and filter
     * modes.
     */
    String query, deptId;
    /**
     * Chooses in returnData between passing results back and launching a new screen; onCreate
     * defaults it to BACKWARD.
     */
    TransitionMode currentTransitionMode;
    /**
     * Only its identity matters: propogateResult compares it with UserListV2Fragment.class.
     */
    Class forwardClass;
    Mode currentMode;
    /**
     * When present, it is handed to every tab fragment that getTabFragment creates.
     */
    BrandsMetaItemPickerInfo metaItemPickerInfo;

    /**
     * Assigned only in setupToolbar, and only while the fragment is visible; updateView and
     * getTabFragment dereference it, so they expect setupToolbar to have run first.
     */
    PMSearchWidgetV2 searchWidget;
    protected PoshTabLayout tabs;
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // getCurrentFragment can return null, which the check below handles.
            BrandListTabFragment_v2 currentListFrag = (BrandListTabFragment_v2)adapter.getCurrentFragment();
            // Must be set before tracking, because getTrackingTabName reads currentTab.
            currentTab = i;
            getEventScreenInfo().setTabName(getTrackingTabName());
            if (currentListFrag != null) {
                // Marks the newly selected tab as visible so it behaves as the shown page.
                if (!currentListFrag.getUserVisibleHint()) {
                    currentListFrag.setUserVisibleHint(true);
                }
                // Sends search input to the new tab, then replays the current text so it filters
                // the same way: typing "nik" on All and then opening a department tab gives that
                // tab "nik".
                searchWidget.setParentListener(currentListFrag.searchListener);
                currentListFrag.searchListener.searchTextUpdated(searchWidget.getText());
            }
            EventTrackingManager.getInstance().track("click", Event.getActionObject("button", getTrackingTabName()), getEventScreenInfo(),getTrackingProperties());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };


    /**
     * BRAND_BROWSE_FOLLOW and BRAND_FILTER build a single All tab; every other mode builds All
     * plus one tab per department.
     */
    public enum Mode {PEOPLE_FILTERS, BRAND_BROWSE, BRAND_BROWSE_FOLLOW, BRAND_FILTER}
    public enum TransitionMode {FORWARD, BACKWARD}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle in = getArguments();
        featureManager = FeatureManager.getGlobalFeatureManager();
        if (in != null) {
            currentTransitionMode = (TransitionMode) getArguments().getSerializable("TRANSITION_MODE");
            forwardClass = (Class) getArguments().getSerializable("CLASS_NAME");
            currentMode = (Mode) getArguments().getSerializable("MODE");
            // Reads typed fragment data through the base class, not from the argument Bundle.
            metaItemPickerInfo = (BrandsMetaItemPickerInfo) getFragmentDataOfType(BrandsMetaItemPickerInfo.class);
            deptId = in.getString("DEPARTMENT_ID");

        }
        // Missing arguments leave both fields null, so a plain backward browse is the fallback.
        if (currentTransitionMode == null) {
            currentTransitionMode = TransitionMode.BACKWARD;
        }
        if (currentMode == null) {
            currentMode = Mode.BRAND_BROWSE;
        }

        // Restores the text saved in onSaveInstanceState; updateView puts it back into the widget.
        if (savedInstanceState != null) {
            query = savedInstanceState.getString("SEARCH_QUERY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.listings_search_fragment, container, false);
        // Wires the pager and tabs here so they exist when onResume calls updateView.
        setupView(v);
        return v;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(searchWidget != null) {
            query = searchWidget.getText();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("SEARCH_QUERY", query);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    public void setupView(View v) {
        this.viewPager = (PMViewPager) v.findViewById(R.id.dept_tabs_view_pager);
        viewPager.setAdapter(adapter);
        // With swiping off, pages change only through the tab strip or setCurrentItem.
        viewPager.setHorizontalSwipeEnabled(false);
        this.tabs= (PoshTabLayout) v.findViewById(R.id.tabs);
        viewPager.addOnPageChangeListener(pageChangeListener);
        // Fills tabMap only; the adapter is told about the new tabs later, in updateView.
        createTabs();
    }

    @Override
    public void positionTabs() {

    }

    @Override
    public void setupToolbar() {
        // When the fragment is not visible, the toolbar is left as is and searchWidget is not set.
        if(getUserVisibleHint()) {
            super.setupToolbar(R.layout.actionbar_search_v2);
            PMToolbar toolbar = getToolbar();
            toolbar.removeElevation();
            View v = toolbar.getCustomView();
            if (v != null) {
                searchWidget = (PMSearchWidgetV2) v.findViewById(R.id.searchWidget);
                searchWidget.setHint(getString(R.string.search_for_a_brand));
            }
        }
    }

    private void createTabs() {
        Bundle tabArgs = new Bundle();
        tabArgs.putSerializable("MODE", currentMode);
        // In BRAND_FILTER this gives one All tab with SHOW_FOLLOW_BUTTON false and SHOW_MY_BRANDS
        // and SHOW_ALL true; in BRAND_BROWSE_FOLLOW the three flags are the reverse.
        if(currentMode == Mode.BRAND_BROWSE_FOLLOW || currentMode == Mode.BRAND_FILTER) {
            tabArgs.putString("TITLE", getString(R.string.all));
            tabArgs.putBoolean("SHOW_FOLLOW_BUTTON", currentMode == BrandSearchContainer_V2.Mode.BRAND_BROWSE_FOLLOW);
             tabArgs.putBoolean("SHOW_MY_BRANDS",currentMode == BrandSearchContainer_V2.Mode.BRAND_FILTER);
            tabArgs.putBoolean("SHOW_ALL",currentMode == BrandSearchContainer_V2.Mode.BRAND_FILTER);
            tabArgs.putString("DEPARTMENT_ID", deptId);
            tabMap.put(0, tabArgs);
        } else {
            // Department tabs take keys 1 upward, so the keys match pager positions; three
            // departments give keys 0 to 3, and only key 0 carries MODE. An empty list leaves just
            // the All tab.
            List<Department> departments = DbApi.getDepartments();
            tabArgs.putString("TITLE", getString(R.string.all));
            tabMap.put(0, tabArgs);
            int i = 1;
            for (Department dept : departments) {
                tabArgs = new Bundle();
                tabArgs.putString("DEPARTMENT_ID", dept.id);
                tabArgs.putString("TITLE", dept.display);
                tabMap.put(i, tabArgs);
                i++;
            }
        }
        // The screen always opens on the first tab.
        currentTab = 0;

    }

    private void updateView() {
        adapter.notifyDataSetChanged();
        // Runs after notifyDataSetChanged so the strip shows the current tab count and titles.
        tabs.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentTab,false);
        BrandListTabFragment_v2 current = (BrandListTabFragment_v2) adapter.getCurrentFragment();
        if(current != null) {
            searchWidget.setParentListener(current.searchListener);
        } else {
            // With no tab fragment yet, a submitted search goes to defaultSearchViewListener.
            searchWidget.setParentListener(defaultSearchViewListener);
        }
        searchWidget.setText(query);
        searchWidget.showKeyboard();
        // One tab or none, as in the follow and filter modes, hides the strip.
        if(adapter.getCount() <= 1) {
            tabs.setVisibility(View.GONE);
        }
    }

    @Override
    public PMTabItemFragment getTabFragment(int position) {

        // Returns null for a position that has no Bundle in tabMap.
        Bundle b = tabMap.get(position);
        if(b != null){
            BrandListTabFragment_v2 brandList = new BrandListTabFragment_v2();
            brandList.setArguments(b);
            // Only the fragment for the selected tab takes over the search widget's listener.
            if(position == currentTab) {
                searchWidget.setParentListener(brandList.searchListener);
            }

            if(metaItemPickerInfo != null) {
                brandList.setFragmentData(metaItemPickerInfo);
            }
            return brandList;
        }
        return null;
    }

    @Override
    public int getTabCount() {
        // The page count is the number of Bundles that createTabs stored.
        return tabMap.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Expects a Bundle to exist for every position up to getTabCount.
        Bundle args = tabMap.get(position);
        return args.getString("TITLE");
    }

    @Override
    public void onFragmentInteraction(Bundle results) {
        // Wraps the tab's results under RETURNED_RESULTS, the key that propogateResult unwraps.
        Intent data = new Intent();
        data.putExtra("RETURNED_RESULTS", results);
        returnData(data);
    }

    public void propogateResult(Intent data) {

        Bundle results = data.getBundleExtra("RETURNED_RESULTS");
        // The selected brand arrives as JSON under DATA_SELECTED; if it parses to null, nothing is
        // launched.
        MetaItem item = StringUtils.fromJson(results.getString("DATA_SELECTED"), MetaItem.class);
        if (item == null) {
            return;
        }

        PMContainerActivity activity = (PMContainerActivity)getActivity();
        Bundle fragArgs = new Bundle();
        // A forward move to UserListV2Fragment opens a people list filtered by the brand; any
        // other case opens the brand's channel, using a listing search filter.
        if(currentTransitionMode == TransitionMode.FORWARD && forwardClass == UserListV2Fragment.class) {
            PeopleFilterModel filterModel = new PeopleFilterModel();
            fragArgs.putString("MODE", UserListV2Fragment.USER_LIST_MODE.FILTER_MODE.name());
            filterModel.searchTriggerMode = PeopleFilterModel.SEARCH_TRIGGER_MODE.BRAND;
            filterModel.setProducerBrands(item);
            PMActivity pmActivity = (PMActivity)getParentActivity();
            if(pmActivity != null) {
                pmActivity.launchFragment(fragArgs, forwardClass, filterModel);
            }
        } else {
            SearchFilterModel filterModel = new SearchFilterModel();
            // The my-size filter is turned on only when the session has a size and the market is
            // not wholesale.
            if(PMApplicationSession.GetPMSession().isMySizeSet() && !Market.isWholesaleMarket(getLocalExperience())) {
                filterModel.enableMySizeFilter(true);

            }
            // get default availability filter
            filterModel.setAvailability(featureManager.getDroppingSoonFeature().getAvailabilityFilter());
            // Requests these facets and sets the brand filter to the item's display name.
            filterModel.setFacet("category_v2");
            filterModel.setFacet("size");
            filterModel.setBrand(item.getDisplay());
            filterModel.setFacet("department");
            filterModel.setFacet("category_feature");
            filterModel.setFacet("color");
            // The launch happens only while the activity is in the foreground; otherwise the
            // selection is dropped.
            if(activity != null && activity.isActivityInForeground()) {
                fragArgs.putString("CHANNEL_GROUP", "brand");
                fragArgs.putString("CHANNEL_TYPE", item.getDisplay());
                activity.launchFragment(fragArgs,ChannelContainerFragment.class, filterModel);
            }
        }

    }
    private void returnData(Intent data) {
        // BACKWARD returns the Intent to the caller with RESULT_OK; FORWARD handles it here.
        if(currentTransitionMode == TransitionMode.BACKWARD) {
            passBackResults(Activity.RESULT_OK, data);
        } else {
            propogateResult(data);
        }
    }

    /**
     * Of its methods, only fireSearch acts: it reports the trimmed keyword under SEARCH_KW, so "
     * nike " is sent as "nike".
     */
    PMSearchWidgetListener defaultSearchViewListener = new PMSearchWidgetListener(){

        @Override
        public void searchTextUpdated(String text) {
        }

        @Override
        public void backArrowClicked() {

        }

        @Override
        public void fireSearch(String searchString) {
            Bundle data = new Bundle();
            data.putString("SEARCH_KW", searchString.trim());
            onFragmentInteraction(data);
        }

        @Override
        public void clearSearchString() {

        }
    };

    public Mode getCurrentMode() {
        return currentMode;
    }


    public String getQuery() {
        // Reads the live widget text, or an empty string before the toolbar is set up.
        return searchWidget != null? searchWidget.getText(): "";
    }

    @Override
    public String getTrackingScreenName() {
        // Every mode other than BRAND_BROWSE_FOLLOW is tracked as all_brands.
        if(currentMode == Mode.BRAND_BROWSE_FOLLOW) {
            return "on_ramp_follow_more_brands";
        } else {
            return "all_brands";
        }
    }
    @Override
    public boolean handleBack(){
        // Logs the back click before the base class decides how back is handled.
        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "back"), getEventScreenInfo(), getEventScreenProperties());
        return super.handleBack();
    }
    @Override
    public String getTrackingTabName() {
        // Returns the current tab's title in lower case, so "Kids Shoes" becomes "kids shoes";
        // with no tabs, it falls back to the base class.
        if(tabMap != null && tabMap.size() > 0) {
            tabMap.get(currentTab).getString("TITLE").toLowerCase().replace(" ", "");
            return tabMap.get(currentTab).getString("TITLE").toLowerCase();
        } else {
            return super.getTrackingTabName();
        }
    }

}
