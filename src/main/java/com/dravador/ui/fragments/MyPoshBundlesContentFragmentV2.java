/*
 * Shows one user's bundles as a paged list in buy or sell mode, with a filter widget that changes
 * which bundles are requested. Loads start from onPMResume, pull-to-refresh, reaching the end of
 * the list, a container interaction or a filter result, and all go through getBundles. getBundles
 * calls the purchases or sales endpoint with a JSON filter built from selectedFilter, and
 * handleBundleResponse either replaces feedData or appends a page to it. updateView then renders
 * the feed, or an empty state that setUpEmptyContentView fills in from the mode, sellOnly and the
 * filter. onCreate must build the adapter before onCreateView's setupView hands it to the list
 * view.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.HetroFeedListAdapter;
import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.MetaItem;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMButton;
import com.dravador.ui.customviews.PMDirectionListView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.StringUtils;
import com.dravador.utils.TextClickListener;
import com.dravador.utils.ViewUtils;
import com.dravador.utils.deserializers.FeedDeserializer;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.meta_data.MyPoshBundleFilters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Tab page inside a container fragment; it loads only while its tabIndex matches the container's
 * active tab, and it passes screen tracking details up to its parent fragment.
 */
public class MyPoshBundlesContentFragmentV2 extends PMTabItemFragment {

    String userId;
    String userName;
    /**
     * Read from the "MODE" argument; BUY selects the purchases endpoint and buyer texts, and any
     * other value, null included, selects the sales endpoint.
     */
    private MyPoshBundlesContainerFragment.MODE currentMode;
    /**
     * When true, the filter widget is never shown and the sell-mode empty state uses the public
     * message with userName, whatever the filter.
     */
    private boolean sellOnly = false;
    HetroFeedListAdapter hetroAdapter;
    /**
     * Stays null until the first successful non-paginated load; onPMResume and
     * onContainerInteraction read null as "not loaded yet" and fetch instead of re-rendering.
     */
    Feed feedData;
    private ArrayList<String> bundleHelpURL = new ArrayList<>();
    /**
     * Set in onScrollEnd before a next-page request and cleared by handleBundleResponse on any
     * response, so at most one pagination request runs at a time.
     */
    boolean isPaginationPending = false;
    View footerView;
    View headerView;
    View emptyContentView;
    RelativeLayout filterWidget;
    PMTextView selectedFilterTextView;
    PMDirectionListView contentListview;
    /**
     * Filter id from the "BUNDLE_FILTER" argument, the filter sheet result or the active-bundles
     * button; it drives getFilterJson, the filter label and the empty-state branch.
     */
    String selectedFilter;

    PMTextView emptyContentTextView;

    PMFragment parent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here rather than in setupView because setupView passes this same instance to the
        // list view.
        hetroAdapter = new HetroFeedListAdapter(getLifecycleActivity(), this, null, Integer.MIN_VALUE,
            R.layout.feed_item_shell, homeDomain);
        Bundle bundle = getArguments();
        if (bundle != null) {
            currentMode = (MyPoshBundlesContainerFragment.MODE) bundle.getSerializable("MODE");
            tabIndex = bundle.getInt("TAB_INDEX");
            sellOnly = bundle.getBoolean("SELL_ONLY");
            userName = bundle.getString("USER_NAME");
            userId = bundle.getString("USER_ID");
            // The "all" default applies only when the key is absent, so the field can still be
            // null if the arguments bundle is missing.
            selectedFilter = bundle.getString("BUNDLE_FILTER", "all");
        }
        parent = (PMFragment)getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.my_poshbundle_content_fragment_legacy, container,
            false);
        setupView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public boolean fireOnResumeViewTracking() {
        return false;
    }
    @Override
    public void onPMResume () {
        super.onPMResume();
        // Only the visible tab loads: the first visit fetches page one, and later visits re-render
        // the cached feed without a network call.
        if (tabIndex == containerFragment.getCurrentActiveTabIndex()) {
            if (feedData == null) {
                getBundles(false);
            } else {
                updateView();
            }
        }
    }

    private void setupView(View v) {
        LayoutInflater inflater = LayoutInflater.from(getLifecycleActivity());
        pullToRefreshContainer = v.findViewById(R.id.swipe_container);
        contentListview = v.findViewById(R.id.bundle_index_list_view);
        filterWidget = v.findViewById(R.id.bundles_index_filter_widget);
        // Hidden until updateView runs after data arrives, and kept hidden for sellOnly.
        filterWidget.setVisibility(View.GONE);
        filterWidget.setOnClickListener(filterWidgetClickListener);
        selectedFilterTextView = (PMTextView) filterWidget.findViewById(R.id.filter_label);
        headerView = new View(getContext());
        footerView  = inflater.inflate(R.layout.feed_list_footer_loading, null);
        contentListview.setup(hetroAdapter, headerView, footerView, new OnScrollStateListener() {
            @Override
            public void onScrollUp(int scrollY, int DeltaY) {

            }

            @Override
            public void onScrollDown(int scrollY, int DeltaY) {

            }

            @Override
            public void onScrollEnd() {
                // Next page only when no request is in flight, a feed exists and it reports a
                // next-page max value; a null max value means no more pages.
                if (isPaginationPending == false && feedData != null && feedData.getNextPageMaxValue() != null) {
                    isPaginationPending = true;
                    contentListview.showLoading();
                    getBundles(true);
                }

            }
        });
        // Pull-to-refresh reloads from page one, so the response replaces feedData instead of
        // appending to it.
        pullToRefreshContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBundles(false);
            }
        });
        // Run now and again in updateView, because the filter widget's measured height is 0 until
        // it has been laid out.
        setSwipeRefreshOffset();

        // Inflated once and reused; attachToRoot is false so the list view decides when to show
        // it.
        emptyContentView = inflater.inflate(R.layout.poshbundle_empty_item, contentListview, false);
        contentListview.setNestedScrollingEnabled(true);
    }

    private void updateView() {

        // Cleared first so the empty view reappears only if the current data is still empty.
        contentListview.removeEmptyContentView();
        MetaItem metaItem;
        // A null filter falls back to the default filter id for the label and empty state.
        if (selectedFilter == null) {
            metaItem = MyPoshBundleFilters.getItem(MyPoshBundleFilters.getDefaultId());
        } else {
            metaItem = MyPoshBundleFilters.getItem(selectedFilter);
        }
        selectedFilterTextView.setText(metaItem.getDisplay());
        // The empty state shows when nothing has loaded or the data list is empty; a feed whose
        // data list is null is not treated as empty.
        if (feedData == null || (feedData.getData() != null && feedData.getData().isEmpty())) {
            setUpEmptyContentView(emptyContentView, metaItem.getId());
            //noinspection ConstantConditions
            contentListview.showEmptyContentView(emptyContentView);
        }
        contentListview.updateList();
        contentListview.hideLoading();
        hetroAdapter.notifyDataSetChanged();
        if (!sellOnly) {
            filterWidget.setVisibility(View.VISIBLE);
        }

        setSwipeRefreshOffset();
    }

    /**
     * Fires a SWITCH_TAB notification for tab 0 with pop_stack set.
     */
    private View.OnClickListener shopNowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle args = new Bundle();
            args.putInt("TAB_INDEX", 0);
            args.putBoolean("pop_stack",true);
            PMNotificationManager.fireNotification("com.dravador.intents.SWITCH_TAB", args);
        }
    };

    private View.OnClickListener styleMeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PMFragment f = MyPoshBundlesContentFragmentV2.this;
            // The progress dialog is shown before launching the general style request screen.
            f.showProgressDialogWithMessage(f.getString(R.string.loading));
            PMActivity parentActivity =  getParentActivity();
            Bundle bundle = new Bundle();
            bundle.putSerializable("STYLE_REQUEST_TYPE", StyleRequestFragment.StyleRequestType.GENERAL);
            parentActivity.launchFragment(bundle, StyleRequestFragment.class, null );
        }
    };

    private View.OnClickListener closetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            PMActivity parentActivity =  getParentActivity();
            Bundle bundle = new Bundle();
            // Opens the closet of the signed-in session user, not of the userName field.
            bundle.putString("NAME", PMApplicationSession.GetPMSession().getUserName());
            parentActivity.launchFragmentDelayed(bundle, ClosetContainerFragment.class, null );
        }
    };

    private View.OnClickListener activeBundleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           // Switches the filter to active bundles and reloads page one; the filter label follows
           // on the next updateView.
           selectedFilter = "active_bundles";
           getBundles(false);
        }
    };

    /**
     * Chooses message, button label, click action and help-link visibility from currentMode,
     * sellOnly and filterId. Example: SELL, not sellOnly, "active_offers" gives the active-bundles
     * button, which switches the filter. Unknown or empty filter ids leave text and label as empty
     * strings and leave the button's visibility as it was.
     */
    private void setUpEmptyContentView(View view, String filterId) {

        String text = "";
        String btnText = "";

        PMButton button = view.findViewById(R.id.posh_bundle_empty_action_button);
        emptyContentTextView = view.findViewById(R.id.posh_box_empty_text);
        PMTextView needHelp = view.findViewById(R.id.posh_bundle_empty_need_help_text);

        String stext = getResources().getString(R.string.poshbundle_needhelp_msg);
        bundleHelpURL.add("");
        // The help text becomes a link that opens the bundles help page through
        // needHelpClickListener.
        needHelp.setLinkString(stext, bundleHelpURL, needHelpClickListener);

        if (currentMode == MyPoshBundlesContainerFragment.MODE.BUY) {

            switch(filterId) {
                case "active_bundles":
                    needHelp.setVisibility(View.VISIBLE);
                    btnText = getResources().getString(R.string.shop_now_btn_msg);
                    button.setOnClickListener(shopNowClickListener);
                    button.setVisibility(View.VISIBLE);
                    text = getResources().getString(R.string.active_bundles_empty_content_bundles_index_shop_msg);
                    break;
                case "all":
                    needHelp.setVisibility(View.VISIBLE);
                    btnText = getResources().getString(R.string.shop_now_btn_msg);
                    button.setOnClickListener(shopNowClickListener);
                    button.setVisibility(View.VISIBLE);
                    text = getResources().getString(R.string.all_empty_content_bundles_index_shop_msg);
                    break;
                case "styling_requested":
                    needHelp.setVisibility(View.GONE);
                    btnText = getResources().getString(R.string.style_me_btn_msg);
                    button.setOnClickListener(styleMeClickListener);
                    button.setVisibility(View.VISIBLE);
                    text = getResources().getString(R.string.style_requests_empty_content_bundles_index_shop_msg);
                    break;
                case "active_offers":
                    needHelp.setVisibility(View.GONE);
                    btnText = getResources().getString(R.string.shop_now_btn_msg);
                    button.setOnClickListener(shopNowClickListener);
                    button.setVisibility(View.VISIBLE);
                    text = getResources().getString(R.string.active_offers_empty_content_bundles_index_shop_msg);
                    break;
                case "empty_bundles":
                    needHelp.setVisibility(View.VISIBLE);
                    button.setVisibility(View.GONE);
                    text = getResources().getString(R.string.empty_bundles_empty_content_bundles_index_shop_msg);
                    break;
                case "":
                default:
                    // TBD empty state UNKNOWN FILTER
                    break;
            }
        } else if (currentMode == MyPoshBundlesContainerFragment.MODE.SELL) {
            // A sell-only view ignores the filter and formats the public message with userName.
            if (sellOnly) {
                needHelp.setVisibility(View.VISIBLE);
                button.setVisibility(View.GONE);
                text = String.format(getResources().getString(R.string.active_bundles_empty_content_bundles_index_public_msg), userName);
            } else {
                switch(filterId) {
                    case "active_bundles":
                        needHelp.setVisibility(View.VISIBLE);
                        btnText = getResources().getString(R.string.share_listings_btn_msg);
                        button.setOnClickListener(closetClickListener);
                        button.setVisibility(View.VISIBLE);
                        text = getResources().getString(R.string.active_bundles_empty_content_bundles_index_sell_msg);
                        break;
                    case "all":
                        needHelp.setVisibility(View.VISIBLE);
                        btnText = getResources().getString(R.string.share_listings_btn_msg);
                        button.setOnClickListener(closetClickListener);
                        button.setVisibility(View.VISIBLE);
                        text = getResources().getString(R.string.all_empty_content_bundles_index_sell_msg);
                        break;
                    case "styling_requested":
                        needHelp.setVisibility(View.GONE);
                        btnText = getResources().getString(R.string.share_listings_btn_msg);
                        button.setOnClickListener(closetClickListener);
                        button.setVisibility(View.VISIBLE);
                        text = getResources().getString(R.string.style_requests_empty_content_bundles_index_sell_msg);
                        break;
                    case "active_offers":
                        needHelp.setVisibility(View.GONE);
                        btnText = getResources().getString(R.string.active_bundles_btn_msg);
                        button.setOnClickListener(activeBundleClickListener);
                        button.setVisibility(View.VISIBLE);
                        text = getResources().getString(R.string.active_offers_empty_content_bundles_index_sell_msg);
                        break;
                    case "empty_bundles":
                        needHelp.setVisibility(View.VISIBLE);
                        button.setVisibility(View.GONE);
                        text = getResources().getString(R.string.empty_bundles_empty_content_bundles_index_sell_msg);
                        break;
                    case "":
                    default:
                        // TBD empty state UNKNOWN FILTER
                        break;
                }
            }
        }
        // Applied after the branches; branches that hide the button leave btnText empty.
        emptyContentTextView.setText(text);
        button.setText(btnText);
    }

    private TextClickListener needHelpClickListener =  new TextClickListener() {
        @Override
        public void onClick(View v, String payload) {
            // Opens the help page inside MappPageFragment, tagged with its own analytics page
            // name.
            launchUrl("/mapp/bundles_help", "bundle_learn_more_screen");
        }
    };

    private View.OnClickListener filterWidgetClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle args = new Bundle();
            // The current filter is passed so the sheet can preselect it; the choice comes back in
            // onActivityResult under request code 160.
            args.putString("SELECT_ID",selectedFilter);
            args.putBoolean("SELL_ONLY",sellOnly);
            getParentActivity().launchDialogFragmentForResult(args, MyPoshBundlesFilterActionSheet.class,
            null, MyPoshBundlesContentFragmentV2.this, 160,R.style.dialog_slide_animation);
            // The click is tracked with the parent fragment's screen info and properties.
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("button", "filter"),
                    getEventScreenInfo(), getEventScreenProperties());
        }
    };

    private void setSwipeRefreshOffset() {
        // The refresh spinner starts just under the container's filter bar plus the filter widget
        // and ends 50dp lower. Example: bar bottom 200 px, widget 120 px, density 2 gives offset
        // 320 and end 420.
        int toolbarbottom =((MyPoshBundlesContainerFragment)containerFragment).getFilterBarPosition();
        int height = filterWidget.getMeasuredHeight();
        int offset = toolbarbottom + height;
        int end = offset + (int)ViewUtils.dipToPixels(getContext(),50);
        pullToRefreshContainer.setProgressViewOffset(false,offset, end);
    }

    private void handleBundleResponse(PMApiResponse<Feed> response, boolean pagination) {
        // Cleared before the visibility check, so pagination is not blocked by a response that
        // arrived while the tab was hidden.
        isPaginationPending = false;
        if (isFragmentVisible()) {
            hideLoadingSpinner();
            if (!response.hasError()) {
                Feed data = response.data;
                // A successful response with null data changes nothing beyond hiding the spinner.
                if (data != null) {
                    // A first-page load replaces the feed, removes duplicates and rebinds the
                    // list; a paginated load appends onto the existing feedData.
                    if (pagination == false) {
                        feedData = data;
                        feedData.createHashAndRemoveDups();
                        contentListview.setListData(feedData);
                    } else {
                        feedData.append(data);
                    }
                    updateView();
                }
            } else {
                // Failures show a low-severity error with the default message and leave feedData
                // as it was.
                ActionErrorContext error = new ActionErrorContext(response.apiError,
                    null,
                    null,
                    ActionErrorContext.Severity.LOW,
                null,
                    getString(R.string.error_default_message));
                showError(error);
            }
        }
    }

    /**
     * Parses a JSON feed with Gson, using FeedDeserializer so feed items are read as FeedItem.
     */
    private Feed generateModel(String jsonResponse) {
        Gson gsonParser = new GsonBuilder()
                .registerTypeAdapter(Feed.class, new FeedDeserializer<>(FeedItem.class))
                .create();
        Feed returnValue = gsonParser.fromJson(jsonResponse, Feed.class);
        return returnValue;
    }

    private void getBundles(boolean paginatingTo) {
        String maxId = null;
        // A full load shows the spinner and sends a null maxId to request the first page;
        // pagination sends the feed's next-page max value instead.
        if (paginatingTo==false) {
            showLoadingSpinner();
        } else {
            if (feedData != null) {
                maxId = feedData.getNextPageMaxValue();
            }
        }
        // Both endpoints get the same userId, the value 40, maxId and filter JSON, and both route
        // the response to handleBundleResponse with the pagination flag.
        if (currentMode == MyPoshBundlesContainerFragment.MODE.BUY) {
            PMApiV2.getBoxesForMyPurchases(userId, 40, maxId,getFilterJson(),
            response -> handleBundleResponse(response, paginatingTo));
        } else {
            PMApiV2.getBoxesForMySales(userId, 40, maxId,getFilterJson(),
            response -> handleBundleResponse(response, paginatingTo));
        }
    }

    @Override
    public void onContainerInteraction(Bundle interaction) {
        super.onContainerInteraction(interaction);
        int request = interaction.getInt("REQUEST_CODE");
        // Request code 134 is handled only while the fragment is visible, with the same
        // load-or-re-render choice as onPMResume.
        if (request == 134 && isFragmentVisible()) {
            if (feedData == null) {
                getBundles(false);
            } else {
                updateView();
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The results bundle is read before the request code is checked.
        Bundle bundle = data.getBundleExtra("RETURNED_RESULTS");
        // 160 is the request code used when launching the filter sheet; the new filter triggers a
        // full reload.
        if (requestCode == 160) {
            selectedFilter = bundle.getString("SELECT_ID");
            getBundles(false);
        }
    }
    /**
     * Builds the request filter. Example: "active_bundles" gives
     * {"filters":{"post_count":{"min":1}}} and "styling_requested" gives
     * {"filters":{"trigger":["style_request","style_theme_request"]}}. A null filter, "all", an
     * empty id or an unknown id returns null, so no filter is sent.
     */
    private String getFilterJson() {
        String filterJson = null;
        if (selectedFilter != null) {
            Map params = new HashMap();
            Map map;
            ArrayList<String> list;
            switch(selectedFilter) {
                case "active_bundles":
                    map = new HashMap();
                    map.put("min", 1);
                    params.put("post_count", map);
                    break;
                case "styling_requested":
                    list = new ArrayList<>();
                    list.add("style_request");
                    list.add("style_theme_request");
                    params.put("trigger", list);
                    break;
                case "active_offers":
                    list = new ArrayList<>();
                    list.add("offer");
                    params.put("status", list);
                    break;
                case "empty_bundles":
                    map = new HashMap();
                    map.put("max", 0);
                    params.put("post_count", map);
                    break;
                // "all" sends no filter
                case "all":
                    return null;
                case "":
                default:
                    return null;
            }
            // Every recognised filter is wrapped under a single "filters" key before serialising.
            Map json = new HashMap();
            json.put("filters", params);
            return StringUtils.toJson(json);
        }
        return filterJson;
    }

    private void launchUrl(String path, String pageName) {
        Bundle bundle = new Bundle();
        // The page URL is the environment's web base URL with the given path appended.
        bundle.putString("URL", getFragmentComponent().getEnvironment().getBaseUrls().getWeb() + path);
        bundle.putString("ANALYTICS_PAGE_NAME", pageName);
        ((PMActivity)getLifecycleActivity()).launchFragment(bundle, MappPageFragment.class, null);
    }

    @Override
    protected BaseAdapter getAdapter() {
        return hetroAdapter;
    }

    @Override
    protected ListView getListView() {
        return contentListview;
    }

    @Override
    public Event.EventDetails getEventScreenInfo() {
        // Screen info is read from the parent fragment at call time rather than from the cached
        // parent field.
        PMFragment parent = (PMFragment) getParentFragment();
        return parent.getEventScreenInfo();
    }

    @Override
    public EventProperties getEventScreenProperties() {
        PMFragment parent = (PMFragment) getParentFragment();
        return parent.getEventScreenProperties();
    }
}
