/*
 * Shows the shop tab's feed in a pull-to-refresh list. The feed is fetched from the API, its raw
 * JSON is cached, and the cache is used when a fetch fails. onResume calls setupShopFeed, which
 * reuses the in-memory feed, parses the cache, or fetches. Each fetch rearms a delayed handler
 * message that clears the cache and sets the inherited bUpdateOnShow flag, which market changes
 * and like or follow notifications also set, so the next visible setup refetches. The toolbar
 * search bar opens a search screen with request code 107, and onActivityResult turns the returned
 * bundle into a filter model and opens either a brand channel or search results.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.application.di.FragmentComponent;
import com.dravador.controllers.GlobalDbController;
import com.dravador.data_model.adapters.PMFeedUnitAdapter;
import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.ListingsSuggestedSearchItem;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.repository.recentbrands.RecentBrandsRepositoryKt;
import com.dravador.search.searchfragment.models.SavedSearchFilterModel;
import com.dravador.search.searchfragment.models.SavedSearchFilterModelKt;
import com.dravador.search.searchfragment.ui.SearchFragmentV2;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.customviews.SearchLaunchView;
import com.dravador.ui.fragments.markets.MarketDrawer;
import com.dravador.ui.fragments.markets.SharedUserExperienceViewModel;
import com.dravador.ui.fragments.markets.handlers.GlobalUserExperienceHandler;
import com.dravador.ui.fragments.markets.handlers.UserExperienceHandler;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.DateUtils;
import com.dravador.utils.FeatureManager;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.cache.CacheHelper;
import com.dravador.utils.cache.ShopFeedCacheHelper;
import com.dravador.utils.deserializers.FeedDeserializer;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.analytics.ExternalTrackingData;
import com.dravador.search.results.ui.SearchResultsFragment;
import com.dravador.utils.meta_data.Market;

import java.time.Duration;

import java.lang.ref.WeakReference;
import java.util.Date;

public class ShopFragmentV2 extends PMFragment{
    /**
     * What the refresh message is called. Callers always remove pending messages with this code
     * before sending a new one, so at most one timed refresh is queued.
     */
    static final int REFRESH_SHOP_TAB_MSG = 2;
    Feed shopFeed;
    LinearLayout errorLayout;
    PMTextView refreshButton;
    PMFeedUnitAdapter recyclerAdapter;
    PMFeedRecyclerView shopFeedRecyclerView;
    private FeatureManager featureManager;

    CacheHelper cacheHelper;
    /**
     * True when onActivityCreated got a saved state. setupShopFeed then skips the cache branch, so
     * a restored fragment with no in-memory feed fetches instead of showing cached data.
     */
    boolean isFragmentBeingResurrected = false;
    /**
     * Holds this fragment only weakly; its handleMessage drives the timed refresh.
     */
    ShopFeedUpdateMessageHandler shopFeedUpdateMessageHandler = new ShopFeedUpdateMessageHandler(this);
    /**
     * Serves both as the freshness window for the cached feed and as the delay before the timed
     * refresh fires.
     */
    private Duration autoRefreshDuration;
    private PMApplicationSession session;
    SearchLaunchView searchButton;
    /**
     * Read once here. It decides how onActivityResult computes isUserQuery and which branch
     * launchSearch uses to build its filter and update saved searches.
     */
    private boolean isSavedSearchEnabled = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentComponent fragmentComponent = getFragmentComponent();
        // Starts the "shop" performance trace; responseHandler stops it with the error flag once a
        // response arrives while visible.
        fragmentComponent.getFirebasePerformanceMonitoringHelper()
                .startTrace(savedInstanceState,"shop");

        autoRefreshDuration = fragmentComponent.getEnvironment().getShopAutoRefreshDuration();
        cacheHelper = ShopFeedCacheHelper.GetShopFeedCacheHelper();
        session = PMApplicationSession.GetPMSession();
        featureManager = FeatureManager.getGlobalFeatureManager();

        // These five events are dispatched to handleNotification for as long as the fragment stays
        // registered.
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.SHOP_TAB_PARTY_EVENT_END", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.SHOP_TAB_PARTY_EVENT_START", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LOGOUT_COMPLETE", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LISTING_LIKED", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.BRAND_FOLLOW_STATUS_CHANGED", this);

        isSavedSearchEnabled = FeatureManager.getGlobalFeatureManager().isSavedSearchEnabled();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.shop_fragment_v2, container, false);
        setupView(v);
        return v;
    }

    @Override
    public TAB_BAR_VISIBILITY getTabBarVisibilityMode() {
        return TAB_BAR_VISIBILITY.SHOW;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A non-null saved state means the fragment is being restored rather than created fresh.
        if (savedInstanceState != null){
            isFragmentBeingResurrected = true;
        }
        else {
            isFragmentBeingResurrected = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        String currentGlobalMarket = session.getGlobalMarket();
        // A market switch made elsewhere forces a full refetch instead of showing the feed or
        // cache of the old market.
        if(!currentGlobalMarket.equals(getLocalExperience())) {
            changeLocalExperience(currentGlobalMarket);
            bUpdateOnShow = true;
        }

        // Logged-out users get no feed setup, and so no timer is armed here.
        if (PMApplicationSession.GetPMSession().isLoggedIn())
            setupShopFeed();
    }

    @Override
    public void setupToolbar(){
        // Only the visible tab builds the toolbar, so hidden tabs do not overwrite it.
        if(getUserVisibleHint()) {
            super.setupToolbar(R.layout.tool_bar_shop_tab_with_experience);
            String experience = session.getGlobalMarket();

            View vgTitle = getToolbar().findViewById(R.id.hamburger);
            String experienceString = Market.getMarketLabel(experience);
            TextView experienceName = (TextView) vgTitle.findViewById(R.id.hamburger_text);
            experienceName.setText(experienceString);

            // The title area opens the market drawer from the start edge.
            setUpDrawerButton(this, MarketDrawer.class, vgTitle, null, Gravity.START, MarketDrawer.getDrawerFragmentId(), drawerButtonListener);

            setupSearchLauncher(getToolbar().getCustomView());
        }
    }

    /**
     * Picks the feed source. A stale flag always fetches. Otherwise it shows the in-memory feed,
     * or the parsed cache on a fresh start, and fetches only if the cache is too old or nothing is
     * available. Example: a duration of 300 s and a cache saved 120 s ago give no fetch and a
     * timer of 300000 - 120000 = 180000 ms. A cache 400 s old is still shown, then refetched.
     */
    private void setupShopFeed(){
        if(bUpdateOnShow) {
            bUpdateOnShow = false;
            getShopFeed();
        } else {
            boolean shouldRefreshFeed = false;
            if (cacheHelper.isCacheAvailable()) {
                boolean isWithinRange = DateUtils.isDateWithinPastWindow(cacheHelper.getLastCachedDate(),
                        autoRefreshDuration.getSeconds(),
                        DateUtils.TIME_UNIT.SECONDS);
                if(!isWithinRange)
                    shouldRefreshFeed = true;
            }
            // An existing in-memory feed is re-added without a fetch, unless the cache check above
            // found the cache outside the window.
            if(shopFeed != null) {
                recyclerAdapter.addFeeds(shopFeed);
            }
            else if(!isFragmentBeingResurrected && cacheHelper.isCacheAvailable()){
                shopFeed = parseResponse(cacheHelper.getCache());
                recyclerAdapter.addFeeds(shopFeed);
                shopFeedRecyclerView.scrollToPosition(0);
                Date d = cacheHelper.getLastCachedDate();
                if(DateUtils.isDateWithinPastWindow(d, autoRefreshDuration.getSeconds(), DateUtils.TIME_UNIT.SECONDS)) {
                    // Schedules the refresh for the moment the cache leaves the window, not a full
                    // duration from now.
                    long time = autoRefreshDuration.toMillis() - DateUtils.getDiffBetweenDates(d, new Date(), DateUtils.TIME_UNIT.MILLISECONDS);
                    shopFeedUpdateMessageHandler.removeMessages(REFRESH_SHOP_TAB_MSG);
                    shopFeedUpdateMessageHandler.sendEmptyMessageDelayed(REFRESH_SHOP_TAB_MSG, time);
                }
            }
            else {
                // Nothing to show yet, so always fetch
                shouldRefreshFeed = true;
            }
            if(shouldRefreshFeed) {
                getShopFeed();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void setupView(View v){
        LayoutInflater.from(getContext());
        refreshButton = (PMTextView)v.findViewById(R.id.refresh_button);
        errorLayout = (LinearLayout)v.findViewById(R.id.error_layout);
        errorLayout.setVisibility(View.GONE);

        shopFeedRecyclerView = (PMFeedRecyclerView)v.findViewById(R.id.recyclerShopFeed);
        refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getShopFeed();
            }
        });

        pullToRefreshContainer = (PMSwipeRefreshLayout) v.findViewById(R.id.swipeContainer);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getParentActivity());
        shopFeedRecyclerView.setLayoutManager(linearLayoutManager);
        // The header row holds the recent-searches layout above the feed units.
        recyclerAdapter = new PMFeedUnitAdapter(this, homeDomain);
        recyclerAdapter.addHeaderItem(new PMFeedUnitAdapter.MarginObject(R.layout.recent_searches_recyclerview));
        shopFeedRecyclerView.setup(recyclerAdapter, null);

        // Pull-to-refresh does a full API fetch, which also resets the timer, and is tracked as a
        // pull on this screen.
        pullToRefreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getShopFeed();
                EventTrackingManager.getInstance().track("pull", "screen", "refresh", getTrackingScreenName(), "screen", null);
            }
        });
        pullToRefreshContainer.setEnabled(true);
    }

    /**
     * Every fetch rearms the timer from the moment of the request, so the next timed refresh comes
     * one full duration after the latest fetch, whatever its result.
     */
    private void getShopFeed(){
        showLoadingSpinner();
        PMApiV2.getShopFeed(null, getTrackingLabel(), responseHandler);
        shopFeedUpdateMessageHandler.removeMessages(REFRESH_SHOP_TAB_MSG);
        shopFeedUpdateMessageHandler.sendEmptyMessageDelayed(REFRESH_SHOP_TAB_MSG, autoRefreshDuration.toMillis());
    }

    /**
     * Redraws the rows the adapter already holds, without any network call.
     */
    private void localRefreshShopFeed(Bundle result){
        recyclerAdapter.notifyDataSetChanged();
    }

    /**
     * Responses that arrive while the fragment is not visible are dropped entirely. The spinner
     * stays, nothing is cached and the trace is not stopped. On success, the raw JSON string is
     * saved so later setups and failures can parse it again.
     */
    PMApiResponseHandler<String> responseHandler = new PMApiResponseHandler<String>() {
        @Override
        public void handleResponse(PMApiResponse<String> pmApiResponse) {
            if(isFragmentVisible()) {
                hideLoadingSpinner();
                boolean isError = pmApiResponse.hasError();
                if(!isError) {
                    shopFeed = parseResponse(pmApiResponse.data);
                    recyclerAdapter.addFeeds(shopFeed);
                    shopFeedRecyclerView.scrollToPosition(0);
                    shopFeedRecyclerView.setVisibility(View.VISIBLE);
                    errorLayout.setVisibility(View.GONE);
                    cacheHelper.save(pmApiResponse.data);
                } else {
                    // A service-unavailable error always shows the error context, even if a cache
                    // exists. Other errors fall back to the cached feed, and with no cache the
                    // list is swapped for the error layout whose refresh button refetches.
                    if(pmApiResponse.apiError.isServiceUnavailableError())
                        showError(new ActionErrorContext(pmApiResponse.apiError, ActionErrorContext.ActionContext.LOAD_SHOP,""));
                    else if(cacheHelper.isCacheAvailable()) {
                        String cachedShopFeedJSON = cacheHelper.getCache();
                        shopFeed = parseResponse(cachedShopFeedJSON);
                        recyclerAdapter.addFeeds(shopFeed);
                        shopFeedRecyclerView.scrollToPosition(0);
                        shopFeedRecyclerView.setVisibility(View.VISIBLE);
                    }
                    else {
                        errorLayout.setVisibility(View.VISIBLE);
                        shopFeedRecyclerView.setVisibility(View.GONE);
                    }
                }
                getFragmentComponent().getFirebasePerformanceMonitoringHelper().stopTrace("shop", isError);
            }
        }
    };

    private Feed parseResponse(String result){
        // The app's Gson reads a Feed through FeedDeserializer too, and holds the java.time adapters its listings need.
        return getFragmentComponent().getGson().fromJson(result, Feed.class);
    }

    private void setupSearchLauncher(View toolbar){
        // The custom view can be null, in which case no search button is wired.
        if(toolbar != null) {
            searchButton = (SearchLaunchView) toolbar.findViewById(R.id.search_launch_toolbar);
            searchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PMContainerActivity pmContainerActivity = (PMContainerActivity) getActivity();

                    EventTrackingManager.getInstance().track("click",
                            Event.getActionObject("button","search_bar"),
                            getEventScreenInfo(),
                            getEventScreenProperties());

                    Class activityToLaunch;
                    // The search screen without department tabs is used only when the feature flag
                    // is on and the current market has several departments; every other case uses
                    // PMSearchFragment.
                    if (getFragmentComponent().getFeatureManager().isHideSearchDepartmentTabs() && Market.isMultiDepartmentMarket(getLocalExperience())) {
                        activityToLaunch = SearchFragmentV2.class;
                    } else {
                        activityToLaunch = PMSearchFragment.class;
                    }
                    // Request code 107 is what onActivityResult checks before reading the returned
                    // search.
                    pmContainerActivity.launchFragmentForResult(null, activityToLaunch, null, ShopFragmentV2.this, 107);
                }
            });
            searchButton.setVisibility(View.VISIBLE);

            String lm = PMApplicationSession.GetPMSession().getGlobalMarket();
            searchButton.setLabel(Market.getMarketLabel(lm));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        if(resultCode == Activity.RESULT_OK){
            // Results are read only for RESULT_OK with request code 107 and a non-null
            // RETURNED_RESULTS bundle; anything else is passed over.
            Bundle results = data.getBundleExtra("RETURNED_RESULTS");
            if(requestCode == 107 && results != null) {
                ListingsSuggestedSearchItem val = new ListingsSuggestedSearchItem();
                val.id = results.getString("ID");
                val.kw= results.getString("SEARCH_KW");
                val.type = results.getString("SEARCH_TYPE");
                String filterJson = results.getString("FILTER_JSON");
                String departmentId = results.getString("DEPARTMENT_ID");
                // With saved search on, the screen's own flag is used. Otherwise a type of "kw" in
                // any case, such as "KW", counts as a typed query, and "brand" does not.
                boolean isUserQuery = isSavedSearchEnabled ? results.getBoolean("IS_USER_QUERY") : "kw".equalsIgnoreCase(val.type);
                String marketToSwitchTo = results.getString("MARKET_TO_SWITCH_TO",null);
                launchSearch(val, isUserQuery, departmentId, filterJson, marketToSwitchTo);
            }
        }
    }

    /**
     * Turns a chosen suggestion into a search. It builds the filter model, tags the keyword
     * source, updates recent brands and saved searches, then opens a brand channel or search
     * results.
     */
    private void launchSearch(ListingsSuggestedSearchItem searchItem, boolean isUserQuery, String departmentId, String filterJson, String marketToSwitchTo) {
        PMContainerActivity activity = (PMContainerActivity)getActivity();
        // With no container activity nothing is recorded or launched.
        if(activity == null)
            return;

        // Looked up before the saved-search table is changed below, so it reflects the history
        // before this search.
        boolean isKeywordExistInSavedSearches = GlobalDbController.getGlobalDbController().isKeywordInSavedSearches(searchItem.kw, searchItem.type, departmentId);

        if("brand".equalsIgnoreCase(searchItem.type)) {
            String userId = PMApplicationSession.GetPMSession().requireUserId();
            // A brand pick is stored among recent brands only when it has an id, with the current
            // time.
            if(searchItem.id != null) {
                RecentBrandsRepositoryKt.insertJava(getFragmentComponent().getRecentBrandsRepository(),
                        userId,
                        searchItem.kw,
                        searchItem.id,
                        new Date());
            }
        }

        boolean isMySizeSet = PMApplicationSession.GetPMSession().isMySizeSet();
        SearchFilterModel filterModel = null;

        // A saved filter JSON is converted with the user's size setting, and gets "added_desc"
        // sort when it has none.
        if(isSavedSearchEnabled && filterJson != null ){
            filterModel = SavedSearchFilterModelKt.toSearchFilterModel(SavedSearchFilterModel.getModelFromJson(filterJson), isMySizeSet);
            if(filterModel.getSortBy() == null)
                filterModel.setSortBy("added_desc");
        } else {
            // For a fresh model the department scope is chosen in this order: a brand sets brand
            // and department; a market switch takes all departments; a specific department other
            // than "ALL" is used alone; anything else, including null, takes all departments.
            filterModel = new SearchFilterModel();
            filterModel.setAvailability(featureManager.getDroppingSoonFeature().getAvailabilityFilter());

            // The my-size filter is skipped in wholesale markets even when the user has sizes set.
            if(isMySizeSet && !Market.isWholesaleMarket(getLocalExperience()))
                filterModel.enableMySizeFilter(true);
            if(searchItem.isBrand()){
                filterModel.setBrand(searchItem.kw);
                filterModel.setDepartment(departmentId);
            }else if(marketToSwitchTo!= null ){
                filterModel.addAllDepartmentsToFacetFilters();
            }
            else if(departmentId != null && !departmentId.equals("ALL") )
                filterModel.setDepartmentToFacetFilters(departmentId);
            else
                filterModel.addAllDepartmentsToFacetFilters();
            filterModel.setFacet("category_v2");
            filterModel.setFacet("size");
            filterModel.setFacet("color");
            filterModel.setFacet("category_feature");
            filterModel.setFacet("department");
        }

        Bundle extra = new Bundle();
        extra.putString("MARKET_TO_SWITCH_TO", marketToSwitchTo);
        // Precedence is typed query "dir", then saved history or filter JSON "hst", then "ac" for
        // everything else.
        if(isUserQuery) {
            extra.putString("KEYWORD_SOURCE", "dir");
        }else if(isKeywordExistInSavedSearches || filterJson != null) {
            extra.putString("KEYWORD_SOURCE", "hst");
        }else {
            extra.putString("KEYWORD_SOURCE", "ac");
        }

        getFragmentComponent().getExternalAnalyticsHelper().track(new ExternalTrackingData.SearchData(searchItem.kw));

        // With saved search on, any older entry for this keyword is deleted; otherwise this search
        // is added to the saved-search table.
        if(isSavedSearchEnabled)
            GlobalDbController.getGlobalDbController().deleteDeprecatedSavedSearch(searchItem.kw);
        else
            GlobalDbController.getGlobalDbController().addNewSearchToSavedSearches(searchItem, searchItem.type, departmentId);

        // Brand is set again here because the saved-search branch above never set it.
        if(searchItem.isBrand()){
            filterModel.setBrand(searchItem.kw);
            extra.putString("CHANNEL_GROUP", "brand");
            extra.putString("CHANNEL_TYPE", searchItem.kw);
            extra.putBoolean("CHANNEL_SAVE_SEARCH", true);
            activity.launchFragmentDelayed(extra, ChannelContainerFragment.class, filterModel);
        }else {
            // A non-brand search also gets the brand facet and the "sl" trigger. The keyword
            // source is read back from the extras set above.
            filterModel.setQueryText(searchItem.kw);
            filterModel.setFacet("brand");
            filterModel.setSearchTrigger("sl");
            // SearchResultsFragment reads its search from the SEARCH_MODE parcelable alone.
            extra.putParcelable(SearchResultsFragment.SEARCH_MODE, SearchResultsFragment.Companion.addSearchAndFacetPayloadsToBundle(
                    filterModel, featureManager.getAppListingDefaultSort(), extra.getString("KEYWORD_SOURCE"), marketToSwitchTo));
            activity.launchFragmentDelayed(extra, SearchResultsFragment.class, filterModel);
        }
    }

    @Override
    public void handleNotification(Intent intent) {
        // Logout drops only the in-memory feed. The cache stays, so the next non-restored setup
        // may show it before any fetch.
        if (intent.getAction().equals("com.dravador.intents.LOGOUT_COMPLETE")) {
            shopFeed = null;
        } else if(intent.getAction().equals("com.dravador.intents.SHOP_TAB_PARTY_EVENT_END")) {
            // Party start and end only redraw existing rows while visible; no fetch follows.
            if(isFragmentVisible())
                localRefreshShopFeed(intent.getBundleExtra("RESULT"));
        } else if(intent.getAction().equals("com.dravador.intents.SHOP_TAB_PARTY_EVENT_START")) {
            if(isFragmentVisible()) {
                localRefreshShopFeed(intent.getBundleExtra("RESULT"));
            }
        } else if(intent.getAction().equals("com.dravador.intents.LISTING_LIKED")) {
            // Likes and brand follows mark the feed stale, so the next onResume refetches.
            bUpdateOnShow = true;
        } else if(intent.getAction().equals("com.dravador.intents.BRAND_FOLLOW_STATUS_CHANGED")) {
            bUpdateOnShow = true;
        } else
            super.handleNotification(intent);
    }

    @Override
    protected Object getAdapter() {
        return recyclerAdapter;
    }

    @Override
    protected View getListView() {
        return shopFeedRecyclerView;
    }

    @Override
    protected UserExperienceHandler getUserExperienceHandler(SharedUserExperienceViewModel shareUserExperienceViewModel) {
        FragmentComponent fragmentComponent = getFragmentComponent();
        // Market handling uses the shared view model with the domain cache, locale and session
        // from the fragment component.
        return new GlobalUserExperienceHandler(fragmentComponent.getDomainListCacheHelper(),
                fragmentComponent.getLocaleProvider(), fragmentComponent.getSession(), shareUserExperienceViewModel);
    }

    @Override
    protected String getTrackingLabel() {
        // Passed as the tracking label on each shop-feed API request.
        return "shp_fd";
    }

    @Override
    public String getTrackingScreenName() {
        return "shop";
    }

    /**
     * Runs the timed refresh. The weak reference lets a queued message outlive the fragment
     * without keeping it alive.
     */
    static class ShopFeedUpdateMessageHandler extends Handler{
        WeakReference<ShopFragmentV2> shopFragmentV2WeakReference;
        public ShopFeedUpdateMessageHandler(ShopFragmentV2 shopFragmentV2){
            shopFragmentV2WeakReference = new WeakReference<>(shopFragmentV2);
        }
        @Override
        public void handleMessage(Message msg) {
            ShopFragmentV2 shopFragmentV2 = shopFragmentV2WeakReference.get();
            if(shopFragmentV2 != null) {
                // Marking stale and clearing the cache means a fragment that is not resumed and
                // visible refetches at its next onResume instead of showing old data.
                shopFragmentV2.bUpdateOnShow = true;
                shopFragmentV2.cacheHelper.clearCache();
                // A visible fragment refetches at once, and getShopFeed rearms the timer, so
                // refreshes repeat every duration while the tab stays on screen.
                if (shopFragmentV2.isAdded() && shopFragmentV2.isResumed() && shopFragmentV2.isVisible())
                    shopFragmentV2.setupShopFeed();
            }
        }
    }
}
