/*
 * Shows one channel tab's list of users inside a ChannelContainerFragment, with filter facets. The
 * container supplies the channel group and type, the active tab index, the toolbar and the
 * tracking info. The tab's ChannelInfo comes from ObjectPickupDropOff on first creation, or from
 * JSON in the saved state, and its content caches the loaded feed. Requests run through fetchData
 * or getUserData to PMApiV2, either for the users list or for facets, and list responses go
 * through handleApiResponse_v2 into both channelInfo and the adapter. Loading happens only while
 * this tab is the container's active tab; otherwise bUpdateOnShow defers the fetch until
 * onContainerInteraction. Feed UI events from the ViewModel are routed to the parent activity.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.GsonBuilder;
import com.dravador.app.R;
import com.dravador.core.util.flow.FlowUtilsKt;
import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.data_model.models.ChannelFeed;
import com.dravador.data_model.models.ChannelInfo;
import com.dravador.data_model.models.SelectedFilterEnum;
import com.dravador.environment.Environment;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.similar.grid.LikeInfo;
import com.dravador.ui.behaviors.ChannelContentOffsetChangeListener;
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.ui.fragments.feed.BaseFeedViewModel;
import com.dravador.ui.fragments.feed.FeedItemInteraction;
import com.dravador.ui.fragments.userschannel.UsersChannelViewModel;
import com.dravador.ui.fragments.userschannel.UsersChannelViewModelFactory;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.ChannelPivotHelper;
import com.dravador.utils.ListingLongPressActionPopupHelper;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.StringUtils;
import com.dravador.utils.target.TargetUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.tracking.EventTrackingManagerUtilsKt;
import com.dravador.utils.tracking.TrackingData;

import java.util.UUID;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

public class UsersChannelFragment extends PMTabPeopleFilterableFragment_V2 {

    /**
     * Set while a pagination request is in flight; cleared when any pagination response arrives,
     * and after every successful list response, whether first page or pagination.
     */
    boolean isPaginationPending = false;
    /**
     * Model for this tab: getContent() caches the loaded ChannelFeed, tabIndex is compared with
     * the container's active tab, and the whole object goes to JSON in onSaveInstanceState.
     */
    ChannelInfo channelInfo;
    /**
     * Channel tracking screen name, sent as the attribute on first-page requests;
     * getVectorAttribute adds the "_sp" suffix while a search query is set.
     */
    String vectorAttribute = null;
    PMFeedUnitAdapter recyclerAdapter;
    PMFeedRecyclerView feedRecyclerView;
    PMTextView emptyContentView;
    /**
     * Set by a cast in onCreate, so every later call assumes the container really is a
     * ChannelContainerFragment.
     */
    ChannelContainerFragment containerFragment;
    /**
     * Only saved and restored across instance state here.
     */
    boolean searchKeyPressed = false;
    private static String KEYWORD_SEARCH_TRACKING_SUFFIX = "_sp";
    private AppBarLayout appBarLayout;
    /**
     * Kept in a field so onDestroyView can remove the same instance that setupToolbar added.
     */
    private ChannelContentOffsetChangeListener contentOffsetChangeListener;
    private UsersChannelViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read only on the first-creation path below; a restore uses
        // savedInstanceState instead.
        Bundle bundle = getArguments();

        containerFragment = (ChannelContainerFragment) getContainerFragment();

        // The adapter is built in onCreate, before any view, so it outlives view recreation and is
        // ready when onCreateView calls setupView; item interactions go to handleInteraction.
        recyclerAdapter = new PMFeedUnitAdapter(this, homeDomain, false);
        recyclerAdapter.setFeedInteractionHandler(this::handleInteraction);
        recyclerAdapter.setContainerLayout(R.layout.feed_item_container_vertical_user_list);

        //Override the default count since this is a People page.
        filterModel.count = 15;

        // On restore, channelInfo is rebuilt from the JSON written by onSaveInstanceState, without
        // loaded content, so onResume loads the first page again. If the key
        // is missing, channelInfo stays null, which hasChannelInfo guards in some paths.
        if (savedInstanceState != null) {
            vectorAttribute = savedInstanceState.getString("VECTOR_ATTRIBUTE");
            searchKeyPressed = savedInstanceState.getBoolean("SEARCH_KEY_PRESSED", false);

            String vc = savedInstanceState.getString("CHANNEL_CONTENT");

            if (null != vc) {
                channelInfo = new GsonBuilder().create().fromJson(vc, ChannelInfo.class);
            }

        } else {
            // On first creation, the ChannelInfo is handed over through ObjectPickupDropOff under
            // the UUID string in the "CHANNEL_CONTENT_ID" argument; the tracking label is set only
            // on this path.
            channelInfo = (ChannelInfo) ObjectPickupDropOff.pickupDataObject(UUID.fromString(bundle.getString("CHANNEL_CONTENT_ID")));
            vectorAttribute = channelInfo.getTrackingScreenName();
            setTrackingLabel(vectorAttribute);
        }

        UsersChannelViewModelFactory viewModelFactory =
                new UsersChannelViewModelFactory(getFragmentComponent(), getLocalExperience());
        // Scoped to this fragment, so the same ViewModel is returned while the fragment lives.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(UsersChannelViewModel.class);

    }

    @Override
    protected void onViewingDomainChange(String domain, String newMarket) {
        // Domain and market changes share one reset path.
        updateMarketExperience(newMarket);
    }

    @Override
    protected void onMarketChanged(String newMarket) {
        updateMarketExperience(newMarket);
    }

    /**
     * Resets filters for the new market, re-registers facets and drops cached content. It fetches
     * at once only if this tab is the container's active tab; otherwise bUpdateOnShow makes
     * onContainerInteraction fetch later.
     */
    private void updateMarketExperience(String newMarket) {
        filterModel.resetSearchModelsBasedOnMarket(newMarket);
        updateFacets();
        channelInfo.setContent(null);
        updateExperienceSelection();
        if (channelInfo.tabIndex == containerFragment.getCurrentActiveTabIndex()) {
            fetchData(null);
        } else {
            bUpdateOnShow = true;
        }
    }

    /**
     * Clears saved facets, then registers the four producer facets that facet requests ask for.
     */
    private void updateFacets() {
        saveFacets(null);
        filterModel.addFacet("producer_brands");
        filterModel.addFacet("producer_categories");
        filterModel.addFacet("producer_departments");
        filterModel.addFacet("producer_sizes");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.channel_content_fragment_v2, container, false);
        // setupView relies on containerFragment and recyclerAdapter, both set in onCreate.
        setupView(v);

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Collection is tied to the view lifecycle owner and starts on start. Each event type
        // becomes one activity or helper call, unmatched types are ignored, and Unit is returned
        // as the Kotlin lambda requires.
        FlowUtilsKt.observeOnStartIn(FlowKt.onEach(viewModel.getUiEvents(), (e, cont) -> {
            if (e instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchFragment) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchFragment event =
                        (BaseFeedViewModel.BaseFeedUiEvents.LaunchFragment) e;
                getParentActivity().launchFragment(
                        event.getBundle(),
                        event.getDestination(),
                        event.getData()
                );
            } else if (e instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchDeeplink) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchDeeplink event =
                        (BaseFeedViewModel.BaseFeedUiEvents.LaunchDeeplink) e;
                getParentActivity().launchDeeplink(
                        event.getDeeplink(),
                        event.isDelayed()
                );
            } else if (e instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchListingPopup) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchListingPopup event =
                        (BaseFeedViewModel.BaseFeedUiEvents.LaunchListingPopup) e;
                ListingLongPressActionPopupHelper listingLongPressHelper =
                        new ListingLongPressActionPopupHelper(this, event.getListing());
                listingLongPressHelper.setAdapterAndPosition(recyclerAdapter, event.getPosition());
                listingLongPressHelper.launchListingPopup();
            } else if (e instanceof BaseFeedViewModel.BaseFeedUiEvents.ExternalTracking) {
                BaseFeedViewModel.BaseFeedUiEvents.ExternalTracking event =
                        (BaseFeedViewModel.BaseFeedUiEvents.ExternalTracking) e;
                getFragmentComponent().getExternalAnalyticsHelper().track(event.getData());
            } else if (e instanceof BaseFeedViewModel.BaseFeedUiEvents.FireListingLiked) {
                BaseFeedViewModel.BaseFeedUiEvents.FireListingLiked event =
                        (BaseFeedViewModel.BaseFeedUiEvents.FireListingLiked) e;
                // A global listing-liked broadcast is fired before the per-listing like message
                // goes out.
                PMNotificationManager.fireNotification("com.dravador.intents.LISTING_LIKED");
                getFragmentComponent()
                        .getListingNotificationManager()
                        .fireListingLikedMessage(event.getListingId(), event.getUserId(), event.getLikeState());
            } else if (e instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentForResult) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentForResult event =
                        (BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentForResult) e;
                getParentActivity().launchFragmentForResult(
                        event.getDataForFragment(),
                        event.getFragmentClass(),
                        event.getData(),
                        getIdentifier(),
                        event.getRequestCode(),
                        event.getEnter(),
                        event.getExit(),
                        event.getPopEnter(),
                        event.getPopExit()
                );
            } else if (e instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchBundlePage) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchBundlePage event =
                        (BaseFeedViewModel.BaseFeedUiEvents.LaunchBundlePage) e;
                BundleActionHelper.launchBundlePage(getParentActivity(), event.getBuyerId(), event.getUserId());
            } else if (e instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchOfferDeeplink) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchOfferDeeplink event =
                        (BaseFeedViewModel.BaseFeedUiEvents.LaunchOfferDeeplink) e;
                // The event's target becomes a deeplink using the environment's scheme, then
                // launches without delay.
                Environment environment = getFragmentComponent().getEnvironment();
                String target = TargetUtils.getDeepLink(
                        event.getTarget(),
                        environment.getDeepLinkScheme()
                );
                getParentActivity().launchDeeplink(target, false);

            } else if (e instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentDelayed) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentDelayed event =
                        (BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentDelayed) e;
                getParentActivity().launchFragmentDelayed(
                        event.getBundle(),
                        event.getFragmentClass(),
                        event.getModel()
                );
            } else if (e instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchLongClickPopUp) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchLongClickPopUp event =
                        (BaseFeedViewModel.BaseFeedUiEvents.LaunchLongClickPopUp) e;
                ListingLongPressActionPopupHelper listingLongPressHelper =
                        new ListingLongPressActionPopupHelper(this, event.getListing());
                // The position comes from the ITEM_POSITION tag on the pressed view, not from the
                // event.
                listingLongPressHelper.setAdapterAndPosition(
                        recyclerAdapter,
                        (Integer) event.getView().getTag(com.dravador.resources.R.id.ITEM_POSITION));
                // Liking from the popup builds a LikeInfo with the flipped status (a liked listing
                // sends false) and does nothing when the event has no like listener.
                listingLongPressHelper.setLikeClickListener(true, () -> {
                    if (event.getLikeListener() != null) {
                        LikeInfo likeInfo = new LikeInfo(
                                event.getListing().getIdAsString(),
                                !event.getListing().getListingLikeStatus(),
                                event.getBindingAdapterPosition(),
                                event.getMiddleOfLike()
                        );
                        event.getLikeListener().invoke(likeInfo);
                    }
                });
                listingLongPressHelper.launchListingPopup();
            }
            return Unit.INSTANCE;
        }), getViewLifecycleOwner());
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // Connects the filter widget and the container's toolbar to app bar offset changes;
        // appBarLayout must already be set by setupView.
        contentOffsetChangeListener =
                new ChannelContentOffsetChangeListener(filterWidget, containerFragment.getToolbar());
        appBarLayout.addOnOffsetChangedListener(contentOffsetChangeListener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("VECTOR_ATTRIBUTE", vectorAttribute);
        outState.putBoolean("SEARCH_KEY_PRESSED", searchKeyPressed);

        // The ChannelInfo is stored without its cached feed content, which is what the restore
        // branch in onCreate reads back.
        ChannelFeed content = channelInfo.getContent();
        channelInfo.setContent(null);
        outState.putString("CHANNEL_CONTENT",
                new GsonBuilder().create().toJson(channelInfo, ChannelInfo.class));
        channelInfo.setContent(content);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pushes the cached feed back into the adapter, for example on
        // returning to this fragment, without a request.
        if (null != channelInfo.getContent()) {
            recyclerAdapter.addFeeds(channelInfo.getContent());
        }
    }

    @Override
    protected void fetchFacets(FILTER_WIDGET_TRIGGER trigger) {
        super.fetchFacets(trigger);
        // Passing the trigger sends getUserData down its facets branch rather than the list
        // branch.
        fetchData(trigger);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the active tab does work: with no cached content it loads the first page, otherwise
        // it just refreshes widgets and the list.
        if (hasChannelInfo()) {
            if (containerFragment.getCurrentActiveTabIndex() == channelInfo.tabIndex) {
                if (channelInfo.getContent() == null) {
                    fetchData(null);
                } else {
                    updateView();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener that setupToolbar added.
        if (appBarLayout != null) {
            appBarLayout.removeOnOffsetChangedListener(contentOffsetChangeListener);
        }
    }

    @Override
    public String getTrackingScreenName() {
        // Read from the container at call time: the screen stack asks for it as the page is created.
        ChannelContainerFragment container = (ChannelContainerFragment) getContainerFragment();
        return container != null ? container.getTrackingScreenName() : null;
    }

    @Override
    protected void clearSearch() {
        super.clearSearch();
        // Clearing the search reloads the first page with the reset filters.
        fetchData(null);
    }

    /**
     * Always a first-page request: a null trigger loads the user list, a non-null one loads facets
     * for that trigger.
     */
    private void fetchData(FILTER_WIDGET_TRIGGER filterWidgetTrigger) {
        getUserData(false, filterWidgetTrigger);
    }

    /**
     * Ignored once the fragment is detached. On success, pagination appends the feed to both the
     * cached content and the adapter, while a first page replaces both and scrolls to the top. On
     * error the cache is untouched, but the empty view, progress hiding and updated() still run.
     */
    private void handleApiResponse_v2(PMApiResponse<ChannelFeed> response, boolean isPagination) {
        if (isPagination) {
            isPaginationPending = false;
        }
        if (isAdded()) {
            if (!response.hasError()) {
                ChannelFeed channelFeed = response.data;
                if (isPagination) {
                    channelInfo.getContent().append(channelFeed);
                    isPaginationPending = false;
                    recyclerAdapter.appendFeeds(channelFeed);

                } else {
                    channelInfo.setContent(channelFeed);
                    recyclerAdapter.addFeeds(channelInfo.getContent());
                }

                // Size facets in the response are adjusted in place before use.
                if (channelFeed.getFacets() != null) {
                    channelFeed.getFacets().fixSizeFacets();
                }
                channelInfo.setContent(channelInfo.getContent());
                isPaginationPending = false;
                if (!isPagination) {
                    feedRecyclerView.scrollToPosition(0);
                }
            }
            // Runs on success and error alike, so the progress dialog never stays up after a
            // response.
            feedRecyclerView.setEmptyView(emptyContentView);
            hideProgressDialog();
            feedRecyclerView.updated();
        }
    }

    private void updateView() {
        // Refreshes filter widget items and redraws the list from the existing adapter data, with
        // no request.
        super.updateWidgetItems();
        feedRecyclerView.updateList();
    }

    @Override
    public void setupView(View parent) {
        super.setupView(parent);

        feedRecyclerView = parent.findViewById(R.id.recyclerFeed);
        emptyContentView = parent.findViewById(R.id.channel_no_listings);
        // The empty view shows the no-people text, matching this users tab.
        emptyContentView.setText(com.dravador.resources.R.string.no_people);

        feedRecyclerView.setVisibility(View.VISIBLE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getParentActivity());

        feedRecyclerView.setLayoutManager(layoutManager);
        feedRecyclerView.setup(recyclerAdapter, new OnScrollStateListener() {
            // Both scroll directions send the container a bundle with REQUEST_CODE 116 and the Y
            // and offset values; only scrolling_up tells them apart.
            @Override
            public void onScrollUp(int y, int offset) {
                Bundle bundle = new Bundle();
                bundle.putInt("Y", y);
                bundle.putInt("offset", offset);
                bundle.putBoolean("scrolling_up", true);
                bundle.putInt("REQUEST_CODE", 116);
                containerFragment.onFragmentInteraction(bundle);
            }

            @Override
            public void onScrollDown(int y, int offset) {
                Bundle bundle = new Bundle();
                bundle.putInt("Y", y);
                bundle.putInt("offset", offset);
                bundle.putBoolean("scrolling_up", false);
                bundle.putInt("REQUEST_CODE", 116);
                containerFragment.onFragmentInteraction(bundle);
            }

            @Override
            public void onScrollEnd() {
                // The next page is requested only when a loaded feed has a next-page max value;
                // null marks the last page.
                if (!isPaginationPending && (channelInfo != null) && (channelInfo.getContent() != null) && channelInfo.getContent().getNextPageMaxValue() != null) {
                    isPaginationPending = true;
                    getUserData(true, null);
                }
            }
        });

        // The app bar belongs to the container's layout, so it is looked up there and stays null
        // if the container has no view yet.
        View parentView = containerFragment.getView();
        if (parentView != null) {
            appBarLayout = parentView.findViewById(R.id.channel_appbar_layout);
        }
    }

    @Override
    protected void filterContent(SelectedFilterEnum filterSelection) {
        // If the selection pivots the channel, the container gets REQUEST_CODE 121 after
        // shouldPivot has updated its group and type; otherwise the current channel reloads its
        // first page.
        super.filterContent(filterSelection);
        if (shouldPivot(filterSelection)) {
            Bundle bundle = new Bundle();
            bundle.putInt("REQUEST_CODE", 121);
            containerFragment.onFragmentInteraction(bundle);
        } else {
            getUserData(false, null);
        }
    }

    @Override
    public void onContainerInteraction(Bundle data) {
        super.onContainerInteraction(data);
        // Acts only while resumed. It fetches when content was never loaded or a market change
        // deferred the update, and it clears the deferral first so it runs once.
        if (isResumed()) {
            boolean noContent = hasChannelInfo() && channelInfo.getContent() == null;
            if (noContent || bUpdateOnShow) {
                bUpdateOnShow = false;
                fetchData(null);
            }
        }
    }

    /**
     * For pagination, the cached feed's next-page max value becomes the pagination id and no
     * attribute is sent. For a first page, the id is reset and the vector attribute is sent. If
     * channelInfo is null, even a pagination call takes the first-page branch.
     */
    private void getUserData(boolean isPagination, FILTER_WIDGET_TRIGGER filterWidgetTrigger) {

        String attribute = null;
        if ((hasChannelInfo()) && (isPagination)) {
            String nextPageId = channelInfo.getContent().getNextPageMaxValue();
            filterModel.setPaginationId(nextPageId);
        } else {
            filterModel.resetPaginationId();
            attribute = getVectorAttribute();
        }

        // The blocking progress dialog is shown only for first-page loads, not while paging.
        if (!isPagination) {
            showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading));
        }

        String channelType = containerFragment.getChannelType();

        // Brand channels send an encoded brand as the channel type; other groups send it
        // unchanged.
        if ("brand".equals(containerFragment.getChannelGroup())) {
            channelType = StringUtils.getEncodedBrand(channelType);
        }

        if (null == filterWidgetTrigger) {
            String filterString = filterModel.getFilterString(true);
            // The response goes to handleApiResponse_v2, which is told whether this was a
            // pagination call.
            PMApiV2.getChannelUsersCollection(containerFragment.getChannelGroup(), channelType,
                    filterString, attribute,
                    response -> handleApiResponse_v2(response, isPagination));
        } else {
            // The count is set to 0 for the facet-only request and restored to 15 in the callback,
            // even when the fragment is detached. Facets are saved only on success, but
            // launchTrigger runs after both success and error while the fragment is attached.
            filterModel.count = 0;
            String filterString = filterModel.getFilterString(false);
            PMApiV2.getUserChannelFacets(containerFragment.getChannelGroup(), channelType, filterString,
                    attribute, response -> {
                        hideProgressDialog();
                        filterModel.resetCount(15);
                        if (isAdded()) {
                            if (!response.hasError()) {
                                saveFacets(((ChannelFeed) response.data).getFacets());
                            }
                            launchTrigger(filterWidgetTrigger);
                        }
                    });
        }
    }

    private String getVectorAttribute() {
        String attribute = vectorAttribute;

        // Example: vectorAttribute "x" with query "boots" gives "x_sp", while a null or empty
        // query leaves "x".
        if ((null != filterModel.getQuery()) && (filterModel.getQuery().length() > 0)) {
            attribute += KEYWORD_SEARCH_TRACKING_SUFFIX;
        }

        return attribute;
    }

    private boolean hasChannelInfo() {
        return channelInfo != null;
    }

    /**
     * This has side effects: when it returns true, the container has already been given the
     * pivoted group and type and this tab's peopleFilterModel.
     */
    private boolean shouldPivot(SelectedFilterEnum filterSelection) {
        String channelGroup = containerFragment.getChannelGroup();
        String channelType = containerFragment.getChannelType();
        ChannelPivotHelper pivotHelper = new ChannelPivotHelper(filterModel);
        boolean shouldPivot = pivotHelper.shouldPivot(filterSelection, channelGroup, channelType);
        if (shouldPivot) {
            String pivotedChannelGroup = pivotHelper.getChannelGroup();
            String pivotedChannelType = pivotHelper.getChannelType();
            containerFragment.setChannelGroup(pivotedChannelGroup);
            containerFragment.setChannelType(pivotedChannelType);
            containerFragment.setFragmentData(channelInfo.peopleFilterModel);
        }

        return shouldPivot;
    }

    /**
     * Tracking data, if present, is sent with this screen's event info before the interaction goes
     * to the ViewModel. Unit is returned to fit the adapter's Kotlin function type.
     */
    private Unit handleInteraction(FeedItemInteraction feedItemInteraction) {
        TrackingData trackingData = feedItemInteraction.getTrackingData();
        if (trackingData != null) {
            EventTrackingManagerUtilsKt.track(
                    eventTrackingManager,
                    trackingData,
                    getEventScreenInfo(),
                    getEventScreenProperties()
            );
        }
        if (viewModel != null) {
            viewModel.handleInteraction(feedItemInteraction);
        }
        return Unit.INSTANCE;
    }

    @Override
    protected Object getAdapter() {
        return recyclerAdapter;
    }

    @Override
    protected View getListView() {
        return feedRecyclerView;
    }


    @NonNull
    @Override
    public Event.EventDetails getEventScreenInfo() {
        // Screen tracking info comes from the container, so every tab reports as its container.
        return containerFragment.getEventScreenInfo();
    }

    @Nullable
    @Override
    public EventProperties getEventScreenProperties() {
        return containerFragment.getEventScreenProperties();
    }

    @Override
    protected boolean fireOnResumeViewTracking() {
        return false;
    }
}
