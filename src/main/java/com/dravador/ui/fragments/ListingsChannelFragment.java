/*
 * Shows one channel's listings as a two-column grid, fetches pages and facets from the channel
 * API, and reacts to search, filter and market changes. The ChannelInfo held in the view model is
 * the single source of truth. Its content being null means the tab still needs a fetch, and every
 * new value makes the observer rebuild the adapter. onCreate must restore or pick up the
 * ChannelInfo before it is handed to the view model. onViewCreated must build the adapter before
 * setupView, which passes it to the recycler view. UI events emitted by the view model are turned
 * into adapter notifications, tracking calls and screen launches.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.dravador.application.PMApplicationSession;
import com.dravador.application.SessionStoreWrapper;
import com.dravador.application.di.FragmentComponent;
import com.dravador.core.viewmodel.UiEventKt;
import com.dravador.data_model.adapters.PMFeedGridUnitAdapter;
import com.dravador.data.adapters.PMFeedUnitAdapter;
import com.dravador.utils.meta_data.Market;
import com.dravador.data_model.models.ChannelFeed;
import com.dravador.data_model.models.ChannelInfo;
import com.dravador.data_model.models.Feed;
import com.dravador.data_model.models.FeedItem;
import com.dravador.data_model.models.FeedItemLayout;
import com.dravador.data_model.models.PMData;
import com.dravador.data_model.models.SelectedFilterEnum;
import com.dravador.data_model.models.news.Target;
import com.dravador.data_model.models.story.Story;
import com.dravador.data_model.view_state_models.ExperienceFooterStateModel;
import com.dravador.environment.Environment;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.listing.details.ListingDetailsFragment;
import com.dravador.listing.generic.ListingGridMode;
import com.dravador.listing.generic.ListingGridWithBannerFragment;
import com.dravador.models.story.feed.StoryChannelInfo;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.resources.R;
import com.dravador.search.filters.helper.MySizeHelper;
import com.dravador.similar.grid.GridSimilarListingEvent;
import com.dravador.similar.grid.LikeInfo;
import com.dravador.stories.channel.StoriesChannelFragment;
import com.dravador.tracking.impression.ImpressionTracking;
import com.dravador.tracking.impression.ImpressionTrackingCallback;
import com.dravador.tracking.impression.ImpressionTrackingScrollListener;
import com.dravador.ui.PMActivity;
import com.dravador.ui.behaviors.ChannelContentOffsetChangeListener;
import com.dravador.ui.customviews.PMFeedRecyclerView;
import com.dravador.ui.fragments.feed.BaseFeedViewModel;
import com.dravador.ui.fragments.feed.FeedItemInteraction;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.ChannelPivotHelper;
import com.dravador.utils.ListingLongPressActionPopupHelper;
import com.dravador.utils.ObjectPickupDropOff;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.StringUtils;
import com.dravador.utils.target.TargetUtils;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;
import com.dravador.utils.tracking.EventTrackingManagerUtilsKt;
import com.dravador.utils.tracking.ImpressionData;
import com.dravador.utils.tracking.TrackingData;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import kotlinx.coroutines.flow.FlowKt;

/**
 * Fragment that shows the content of a channel as a grid of feed items.
 */
public class ListingsChannelFragment extends PMTabFilterableFragment_V2 {


    /**
     * Nullable session taken from the fragment component; the market change listener reads the
     * local viewing domain from it.
     */
    @Nullable
    private PMApplicationSession session;
    /**
     * Tracking manager used for Track and ImpressionData UI events; handleInteraction uses the
     * inherited eventTrackingManager instead.
     */
    private EventTrackingManager trackingManager;
    /**
     * Adapter used for this fragment.
     */
    private PMFeedGridUnitAdapter adapter;

    /**
     * Recycler view used for this fragment.
     */
    private PMFeedRecyclerView recyclerView;

    /**
     * Channel's container fragment.
     */
    ChannelContainerFragment containerFragment;

    /**
     * Flag to track if there is an ongoing request for pagination.
     * No further pagination call is made while that request is in progress.
     */
    boolean isPaginationPending = false;

    /**
     * Flag to identify if search filter is applied to clear the existing data.
     */
    boolean isFilterApplied = false;

    /**
     * Taken from the channel's tracking screen name on first creation and kept under
     * "VECTOR_ATTRIBUTE" in saved state. First-page requests send it, with the keyword suffix
     * added when a query is present.
     */
    String vectorAttribute = null;

    /**
     * Search key pressed state, kept across saved instance states.
     */
    boolean searchKeyPressed = false;

    /**
     * Appended by getVectorAttribute whenever the search model has non-empty query text.
     */
    private static final String KEYWORD_SEARCH_TRACKING_SUFFIX = "_sl";
    /**
     * Registered on the app bar in setupToolbar and removed again in onDestroyView.
     */
    private ChannelContentOffsetChangeListener contentOffsetChangeListener;
    /**
     * Looked up in the container fragment's view during setupView, so it stays null if that view
     * does not exist yet.
     */
    private AppBarLayout appBarLayout;
    private View emptyContentView;
    /**
     * Read from the arguments or saved state, and written back under "CHANNEL_SAVE_SEARCH" in
     * onSaveInstanceState.
     */
    private Boolean shouldSaveSearchOnLand = false;
    /**
     * True until the first getListingData call of this instance, which sends query type "brand";
     * every later request sends "kw". The flag is not saved, so a recreated fragment starts as a
     * landing search again.
     */
    private Boolean isLandingSearch = true;
    private String channelName;
    /**
     * Footer row built in setupView; it is added after a response only when the footer state
     * enables the loader or the experience button.
     */
    PMFeedUnitAdapter.MarginObject footerData;
    /**
     * Created in onCreate through the factory and scoped to this fragment, so it survives view
     * recreation.
     */
    private ListingsChannelViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Session and tracking manager come from the injected fragment component, not from static
        // singletons.
        FragmentComponent fragmentComponent = getFragmentComponent();
        session = fragmentComponent.getSession();
        trackingManager = fragmentComponent.getEventTrackingManager();

        Bundle b = getArguments();
        ChannelInfo cInfo = null;
        // The container must be a ChannelContainerFragment or this cast throws; many later calls
        // depend on it for channel group, type, tab index and tracking info.
        containerFragment = (ChannelContainerFragment) getContainerFragment();

        // Restored path: the ChannelInfo, including any loaded content, is rebuilt from the JSON
        // written in onSaveInstanceState. The tracking label and facets are not set again on this
        // path.
        if(savedInstanceState != null) {
            vectorAttribute = savedInstanceState.getString("VECTOR_ATTRIBUTE");
            searchKeyPressed = savedInstanceState.getBoolean("SEARCH_KEY_PRESSED", false);
            String json = savedInstanceState.getString("CHANNEL_CONTENT");
            // Gson writes a null ChannelInfo as "null", which parses back to null, so cInfo can
            // still be null here.
            if ( json != null )
                cInfo = new Gson().fromJson(json,ChannelInfo.class);
            channelName = savedInstanceState.getString("CHANNEL_NAME");
            shouldSaveSearchOnLand = savedInstanceState.getBoolean("CHANNEL_SAVE_SEARCH", false);
        } else {
            // First-creation path: the arguments must carry a valid UUID string under
            // "CHANNEL_CONTENT_ID", or UUID.fromString throws.
            String contentID = b.getString("CHANNEL_CONTENT_ID");
            channelName = b.getString("CHANNEL_NAME");
            shouldSaveSearchOnLand = b.getBoolean("CHANNEL_SAVE_SEARCH", false);
            // The ChannelInfo is passed in through ObjectPickupDropOff under that UUID rather than
            // being parcelled into the arguments; a null result leaves vectorAttribute and facets
            // unset.
            cInfo = (ChannelInfo) ObjectPickupDropOff.pickupDataObject(UUID.fromString(contentID));
            if (cInfo != null) {
                vectorAttribute = cInfo.getTrackingScreenName();
                // The tracking label and the vector attribute are the same value, the channel's
                // tracking screen name.
                setTrackingLabel(vectorAttribute);
                // Seeds the filter widget with the facets that arrived with the initial content.
                if (cInfo.getContent() != null)
                    saveFacetLists(cInfo.getContent().getFacets());
            }
        }


        // The factory receives the local experience at creation time; a later market change does
        // not rebuild the view model.
        ListingsChannelViewModel.Factory factory = new ListingsChannelViewModel.Factory(this, getLocalExperience());
        viewModel = new ViewModelProvider(this, factory).get(ListingsChannelViewModel.class);

        // Publishes the ChannelInfo, possibly null, so the observer registered in onViewCreated
        // fills the adapter from it.
        viewModel.setChannelInfo(cInfo);
    }

    @Override
    protected void onViewingDomainChange(@NonNull String newViewingDomain, @NonNull String newEnhancedMarketExperience) {
        // The search manager is reset before the market update so the rebuilt search model starts
        // from the new domain.
        searchManager.resetOnViewingDomainChanged();
        updateMarketExperience(newEnhancedMarketExperience);
    }

    @Override
    protected void onMarketChanged(@NonNull String newEnhancedMarketExperience) {
      updateMarketExperience(newEnhancedMarketExperience);
    }

    /**
     * Rebuilds the search model for the new market, clears facets and drops the channel content.
     * Re-publishing the ChannelInfo makes the observer empty the grid. The visible tab refetches
     * at once; a hidden tab sets bUpdateOnShow so onContainerInteraction fetches when the tab is
     * shown.
     */
    private void updateMarketExperience(String newEnhancedMarketExperience){
        // Update search model if needed.
        MySizeHelper mhelper = new MySizeHelper(featureManager,
                getFragmentComponent().getSession().isMySizeSet(),
                SessionStoreWrapper.userMySizeSetting(getFragmentComponent().getSessionStore()),
                getFragmentComponent().getSession(), null);
        // MySizeHelper carries the user's My Size state so the market reset can apply or drop size
        // filters.
        searchManager.getSearchModel().resetSearchModelsBasedOnMarket(newEnhancedMarketExperience, mhelper);
        saveFacetLists(null);

        ChannelInfo cInfo = viewModel.getChannelInfo().getValue();
        if (cInfo != null) {
            // Clearing content also makes onResume and onContainerInteraction treat this tab as
            // needing a fetch.
            cInfo.setContent(null);
            viewModel.setChannelInfo(cInfo);

            updateExperienceSelection();

            // The tab index stored on the ChannelInfo is compared with the container's active tab
            // to tell whether this fragment is on screen.
            if (cInfo.tabIndex == containerFragment.getCurrentActiveTabIndex())
                fetchData();
            else
                bUpdateOnShow = true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class is called for its side effects; its returned view is replaced by this
        // fragment's own layout.
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(com.dravador.app.R.layout.channel_content_fragment_v2, container, false);
    }


    @Override
    public void onViewCreated( @NonNull View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The like callback works out which grid column was tapped and forwards the like to the
        // view model. For example, with one header and 20 content items, currentAbsolutePosition
        // is 21, the index just past the last content item, whatever position was liked.
        adapter = new PMFeedGridUnitAdapter(this, homeDomain, false,
                likeInfo -> {

                    int currentPosition =  likeInfo.getPosition();

                    // True when the previous position falls in the same span group (row) with two
                    // spans, meaning the item is in the second column. For single-span items,
                    // position 1 shares row 0 with position 0 and gives true, while position 2
                    // starts row 1 and gives false. Position 0 is always false.
                    boolean isMiddleColumn = currentPosition != 0 && spanSizeLookup.getSpanGroupIndex(currentPosition -  1,2) == spanSizeLookup.getSpanGroupIndex(currentPosition,2);


                    int headerCount = adapter.headerCount();
                    int contentCount = adapter.contentCount();
                    int currentAbsolutePosition = headerCount + contentCount;

                    viewModel.onLikeClick(likeInfo, currentAbsolutePosition, isMiddleColumn);
                    return Unit.INSTANCE;
        });
        // Item interactions go through handleInteraction, which tracks them before handing them to
        // the view model.
        adapter.setFeedInteractionHandler(this::handleInteraction);
        adapter.setContainerLayout(com.dravador.app.R.layout.feed_item_container_grid_user_list);

        setupView(view);

        // Each new ChannelInfo wipes the adapter's content and feed count, then appends the whole
        // content list. The grid therefore always mirrors the ChannelInfo's current content, and
        // stays empty when that content is null.
        viewModel.getChannelInfo().observe(getViewLifecycleOwner(), cInfo -> {
            if ( cInfo != null ) {

                adapter.clearContents();
                adapter.clearFeedCount();

                ChannelFeed feed = cInfo.getContent();
                if (feed != null) {
                    adapter.appendContent(feed.getData());
                }
            }
        });

        // Impression batches collected by the view model are sent back to it for the view-tracking
        // call.
        viewModel.getImpressionLiveData().observe(getViewLifecycleOwner(), impressions -> {
            viewModel.onTrackViewResponse(impressions);
          });

        // Collects the view model's UI events for the view lifecycle only. Each event type maps to
        // one adapter notification, tracking call or navigation. Any type not listed throws
        // IllegalStateException, so every new event type needs a branch here.
        UiEventKt.observeUiEventIn(FlowKt.onEach(viewModel.getUiEvents(), (uiEvent, continuation) -> {
            int itemCount = adapter.getItemCount();

            if (uiEvent instanceof GridSimilarListingEvent.Remove) {
                int position = ((GridSimilarListingEvent.Remove) uiEvent).getPosition();
                // Removal and update notices need a position below the item count; an insert may
                // use a position equal to the count, meaning an append at the end.
                if (position < itemCount) {
                    adapter.notifyItemRemoved(position);
                }
            } else if (uiEvent instanceof GridSimilarListingEvent.Add) {
                int position = ((GridSimilarListingEvent.Add) uiEvent).getPosition();
                if (position <= itemCount) {
                    adapter.notifyItemInserted(position);
                }
            } else if (uiEvent instanceof GridSimilarListingEvent.UpdateItem) {
                int position = ((GridSimilarListingEvent.UpdateItem) uiEvent).getPosition();
                if (position < itemCount) {
                    adapter.notifyItemChanged(position);
                }
            } else if (uiEvent instanceof GridSimilarListingEvent.UpdateRange) {
                // A negative start position falls back to a full data-set refresh.
                int startPosition = ((GridSimilarListingEvent.UpdateRange) uiEvent).getStart();
                int itemCountMax = adapter.getItemCount() - 1;
                if ((startPosition >= 0) && (itemCountMax < itemCount)) {
                    adapter.notifyItemRangeChanged(startPosition, itemCountMax);
                } else {
                    adapter.notifyDataSetChanged();
                }
            } else if (uiEvent instanceof GridSimilarListingEvent.FullRefresh) {
                adapter.notifyDataSetChanged();
            } else if (uiEvent instanceof GridSimilarListingEvent.Track) {
                // Tracking uses the container's screen info and properties, so events are reported
                // against the channel container screen.
                TrackingData data = ((GridSimilarListingEvent.Track) uiEvent).getData();
                EventTrackingManagerUtilsKt.track(trackingManager,
                        data,
                        getEventScreenInfo(),
                        getEventScreenProperties());
            } else if (uiEvent instanceof ImpressionData) {
                ImpressionData data = (ImpressionData) uiEvent;
                EventTrackingManagerUtilsKt.trackImpression(trackingManager,
                        data,
                        getEventScreenInfo(),
                        getEventScreenProperties());
            } else if (uiEvent instanceof GridSimilarListingEvent.Launch) {
                GridSimilarListingEvent.Launch launch = (GridSimilarListingEvent.Launch) uiEvent;
                // The host activity must be a PMActivity. ListingDetails passes the listing id
                // under "ID", SeeMore passes a SimilarListings grid mode, and any other launch
                // subtype throws.
                PMActivity activity = (PMActivity) requireActivity();
                Bundle argBundle = new Bundle();
                if (launch instanceof GridSimilarListingEvent.Launch.ListingDetails) {
                    String listingId = ((GridSimilarListingEvent.Launch.ListingDetails) launch).getListingId();
                    argBundle.putString("ID", listingId);
                    activity.launchFragment(argBundle, ListingDetailsFragment.class, null);
                } else if (launch instanceof GridSimilarListingEvent.Launch.SeeMore) {
                    GridSimilarListingEvent.Launch.SeeMore seeMore = (GridSimilarListingEvent.Launch.SeeMore) launch;
                    argBundle.putParcelable("MODE", new ListingGridMode.SimilarListings(seeMore.getParentListingId()));
                    activity.launchFragment(argBundle, ListingGridWithBannerFragment.class, null);
                } else {
                    throw new IllegalStateException("Unknown launch type " + launch.toString());
                }
            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchFragment) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchFragment event = (BaseFeedViewModel.BaseFeedUiEvents.LaunchFragment) uiEvent;
                // Navigation requested by the shared feed view model is run through the parent
                // activity with the event's bundle, destination and data.
                getParentActivity().launchFragment(event.getBundle(), event.getDestination(), event.getData());
            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchDeeplink) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchDeeplink event = (BaseFeedViewModel.BaseFeedUiEvents.LaunchDeeplink) uiEvent;
                // The delayed flag from the event decides whether the deeplink is opened at once
                // or later.
                getParentActivity().launchDeeplink(event.getDeeplink(), event.isDelayed());
            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchListingPopup) {

            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.ExternalTracking) {
                BaseFeedViewModel.BaseFeedUiEvents.ExternalTracking event  = (BaseFeedViewModel.BaseFeedUiEvents.ExternalTracking) uiEvent;
                // External analytics are sent through the component's helper, not the event
                // tracking manager.
                getFragmentComponent().getExternalAnalyticsHelper().track(event.getData());
            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.FireListingLiked) {
                BaseFeedViewModel.BaseFeedUiEvents.FireListingLiked event = (BaseFeedViewModel.BaseFeedUiEvents.FireListingLiked) uiEvent;
                // A global LISTING_LIKED broadcast goes out first, followed by the per-listing
                // like message carrying listing id, user id and new like state.
                PMNotificationManager.fireNotification("com.dravador.intents.LISTING_LIKED");
                getFragmentComponent().getListingNotificationManager().fireListingLikedMessage(event.getListingId(), event.getUserId(), event.getLikeState());
            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentForResult) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentForResult event = (BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentForResult) uiEvent;
                // This fragment is passed as the result target, together with the request code and
                // the four transition animations from the event.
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
            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchBundlePage) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchBundlePage event = (BaseFeedViewModel.BaseFeedUiEvents.LaunchBundlePage) uiEvent;
                // Opens the bundle page for the buyer and seller ids carried by the event.
                BundleActionHelper.launchBundlePage(getParentActivity(), event.getBuyerId(), event.getUserId());
            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchOfferDeeplink) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchOfferDeeplink event = (BaseFeedViewModel.BaseFeedUiEvents.LaunchOfferDeeplink) uiEvent;
                Environment environment = getFragmentComponent().getEnvironment();
                // The offer target is turned into a deeplink using the environment's scheme and
                // opened without delay.
                String deeplink = TargetUtils.getDeepLink(
                        event.getTarget(),
                        environment.getDeepLinkScheme()
                );
                getParentActivity().launchDeeplink(deeplink, false);
            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentDelayed) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentDelayed event = (BaseFeedViewModel.BaseFeedUiEvents.LaunchFragmentDelayed) uiEvent;
                // Passes the event's bundle, fragment class and model on to the activity's delayed
                // launch.
                getParentActivity().launchFragmentDelayed(
                        event.getBundle(),
                        event.getFragmentClass(),
                        event.getModel()
                );
            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchLongClickPopUp) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchLongClickPopUp event = (BaseFeedViewModel.BaseFeedUiEvents.LaunchLongClickPopUp) uiEvent;
                // Long-press popup for the listing; its adapter position comes from the
                // ITEM_POSITION tag set on the pressed view.
                ListingLongPressActionPopupHelper popupHelper = new ListingLongPressActionPopupHelper(this, event.getListing());
                popupHelper.setAdapterAndPosition(
                        adapter,
                        (Integer) event.getView().getTag(R.id.ITEM_POSITION)
                );
                popupHelper.setLikeClickListener(
                        true,
                        () -> {
                            if (event.getLikeListener() != null) {
                                // The LikeInfo carries the negated current like status, so
                                // choosing like in the popup toggles it. It is sent only when the
                                // event has a like listener.
                                LikeInfo info = new LikeInfo(
                                        event.getListing().getIdAsString(),
                                        !event.getListing().getListingLikeStatus(),
                                        event.getBindingAdapterPosition(),
                                        event.getMiddleOfLike()
                                );
                                event.getLikeListener().invoke(info);
                            }
                        }
                );
                popupHelper.launchListingPopup();
            } else if (uiEvent instanceof BaseFeedViewModel.BaseFeedUiEvents.LaunchBrandStoriesFragment) {
                BaseFeedViewModel.BaseFeedUiEvents.LaunchBrandStoriesFragment event = (BaseFeedViewModel.BaseFeedUiEvents.LaunchBrandStoriesFragment) uiEvent;
                // Story events are routed to launchBrandStoriesFragment, which works out which
                // channel the stories screen opens.
                launchBrandStoriesFragment(event.getStory());
            } else {
                throw new IllegalStateException("Unknown type " + uiEvent.toString());
            }

          return Unit.INSTANCE;
        }), getViewLifecycleOwner());
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("VECTOR_ATTRIBUTE", vectorAttribute);
        bundle.putBoolean("SEARCH_KEY_PRESSED", searchKeyPressed);
        // The whole ChannelInfo, loaded content included, is stored as JSON so a restored fragment
        // can show the feed without refetching; onResume fetches only when content is null.
        String json = new Gson().toJson(viewModel.getChannelInfo().getValue(), ChannelInfo.class);
        bundle.putString("CHANNEL_CONTENT", json);
        bundle.putString("CHANNEL_NAME", channelName);
        bundle.putBoolean("CHANNEL_SAVE_SEARCH", shouldSaveSearchOnLand);
    }

    @Override
    public void onStart() {
        super.onStart();
        PMNotificationManager nm = PMNotificationManager.getNotificationManager();
        // Registers this fragment as a receiver for the force-refresh channel content notification
        // on every start.
        nm.registerForEvent("com.dravador.intents.FORCE_REFRESH_CHANNEL_CONTENT", this);
    }

    @Override
    public void onResume() {
        super.onResume();
        ChannelInfo cInfo = viewModel.getChannelInfo().getValue();
        // Fetches only for the tab the container shows and only when no content is loaded yet, so
        // returning to a populated tab does not reload it.
        if (cInfo != null && containerFragment.getCurrentActiveTabIndex() == cInfo.tabIndex && cInfo.getContent() == null)
            fetchData();
    }

    @Override
    public void onDestroyView() {
        // The adapter is nulled before the view goes away; handleApiResponse_v2 checks for null,
        // so responses that arrive later are ignored.
        adapter = null;
        super.onDestroyView();
        // appBarLayout can be null when the container had no view during setupView.
        if (appBarLayout != null)
            appBarLayout.removeOnOffsetChangedListener(contentOffsetChangeListener);
    }

    @Override
    protected void setMasterFilterMode() {
        super.setMasterFilterMode();
        // Channel mode is set after the base class picks its default, overriding it.
        filterMode = MODE.CHANNEL_MODE;
    }

    /**
     * Fetches data for the channel/ search results if search query is present.
     */
    private void fetchData() {
        // A plain fetch clears the filter flag and always asks for the first page.
        isFilterApplied = false;
        getListingData(false, null);
    }

    /**
     * Fetches facet data for the channel/ search results.
     */
    @Override
    protected void fetchFacets(FILTER_WIDGET_TRIGGER trigger) {
        // Facet fetches take the same request path; a non-null trigger sends it to the facets
        // endpoint instead of the posts endpoint.
        super.fetchFacets(trigger);
        getListingData(false, trigger);
    }

    /**
     * Clears the search input box and apply the changes.
     */
    @Override
    protected void launchClearSearch() {
        super.launchClearSearch();
        // Clearing the search reloads the first page for the current filters.
        fetchData();
    }

    /**
     * Handles the channel response for features feed (v2), Updates the recycler view by adding the channel data set in the Adapter.
     *
     * @param response       Channel response.
     * @param isPagingActive flag to identify if the response is for pagination request to add to existing content.
     */
    private void handleApiResponse_v2(PMApiResponse<ChannelFeed> response, boolean isPagingActive) {
        // Drops the response if the fragment is detached or its view was destroyed.
        if (!isAdded() || adapter == null) {
            return;
        }
        if (!response.hasError()) {
            ChannelFeed feed = response.data;
            // The offset tells the view model where new items start. For example, with 48 items
            // already shown a next page starts at 48, while a first page always starts at 0.
            if (isPagingActive) {
                viewModel.onResponse(feed, adapter.contentCount());
            } else {
                viewModel.onResponse(feed, 0);
            }

            // Footer state is recomputed first, then existing footers are cleared, so the grid
            // never shows more than one footer row.
            updateFooterModelState(feed, isPagingActive);
            adapter.clearFooters();
            if( experienceFooterStateModel.isExperienceButtonEnabled() || experienceFooterStateModel.isLoaderEnabled() ) {
                adapter.addFooterItemAndNotify(footerData);
            }

            // Clearing the flag lets the next scroll-end or bottom-of-scroll call ask for another
            // page.
            isPaginationPending = false;
            if (!isPagingActive) {
                // A first-page or filtered result starts at the top instead of keeping the old
                // scroll offset.
                recyclerView.scrollToPosition(0);
            }
            recyclerView.updated();
            if (experienceFooterStateModel.isEmptyViewEnabled())
                emptyContentView.setVisibility(View.VISIBLE);
            else
                emptyContentView.setVisibility(View.GONE);
        } else {
            // On error the empty view is attached to the recycler view.
            isPaginationPending = false;
            recyclerView.setEmptyView(emptyContentView);
        }
        // The progress dialog is hidden on both success and error; it is shown only for first-page
        // requests.
        hideProgressDialog();
    }

    // region: ContainerInteractionIF
    @Override
    public void setupView(View nv) {
        // Called from onViewCreated after the adapter exists, because recyclerView.setup needs it.
        super.setupView(nv);
        emptyContentView = nv.findViewById(com.dravador.app.R.id.channel_no_listings);
        recyclerView = nv.findViewById(com.dravador.app.R.id.recyclerFeed);
        recyclerView.setVisibility(View.VISIBLE);

        // Footer row using the layout that holds both the experience button and the loader.
        footerData = new PMFeedUnitAdapter.MarginObject(com.dravador.app.R.layout.footer_with_experience_button_and_loader);

        // Two columns; spanSizeLookup lets footers and slider items fill a whole row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        layoutManager.setSpanSizeLookup(spanSizeLookup);

        recyclerView.setLayoutManager(layoutManager);
        // Scroll moves are forwarded to the container with request code 116 plus the position, the
        // delta and the direction, so the container can react to scrolling.
        recyclerView.setup(adapter, new OnScrollStateListener() {
            @Override
            public void onScrollUp(int y, int yDelta) {
                Bundle b = new Bundle();
                b.putInt("Y", y);
                b.putInt("offset", yDelta);
                b.putBoolean("scrolling_up", true);
                b.putInt("REQUEST_CODE", 116);
                containerFragment.onFragmentInteraction(b);
            }

            @Override
            public void onScrollDown(int y, int yDelta) {
                Bundle b = new Bundle();
                b.putInt("Y", y);
                b.putInt("offset", yDelta);
                b.putBoolean("scrolling_up", false);
                b.putInt("REQUEST_CODE", 116);
                containerFragment.onFragmentInteraction(b);
            }

            @Override
            public void onScrollEnd() {
                // Fires request for listings with next page max value as page id on scroll end.
                ChannelInfo cInfo = viewModel.getChannelInfo().getValue();
                if (cInfo != null) {
                    Feed feed = cInfo.getContent();
                    // A next page is requested only when none is in flight and the current feed
                    // has a next-page value. The flag is set before the request so repeated
                    // scroll-end calls do not start duplicate requests.
                    if (!isPaginationPending && feed != null && feed.getNextPageMaxValue() != null) {
                        isPaginationPending = true;
                        getListingData(true, null);
                    }
                }
            }
        });

        // The impression listener exists only when the feature flag is on. Its bottomOfScroll runs
        // the same pagination guard, so both listeners may fire at the bottom but the pending flag
        // allows a single request.
        if (featureManager.isImpressionTrackingEnabled()) {
            recyclerView.addOnScrollListener(new ImpressionTrackingScrollListener(layoutManager, new ImpressionTrackingCallback() {
                @Override
                public void bottomOfScroll() {
                    // Fires request for listings with next page max value as page id on scroll end.
                    ChannelInfo cInfo = viewModel.getChannelInfo().getValue();
                    if (cInfo != null) {
                        Feed feed = cInfo.getContent();
                        if (!isPaginationPending && feed != null && feed.getNextPageMaxValue() != null) {
                            isPaginationPending = true;
                            getListingData(true, null);
                        }
                    }
                }
                @Override
                public void trackImpressionEvent(ImpressionTracking impressionTracking) {
                    // Each impression is handed to the view model, which emits the batches
                    // observed in onViewCreated.
                    viewModel.emitImpressionInstance(impressionTracking);
                }
            }));
        }


        // The app bar belongs to the container's layout, not this fragment's, so it is found
        // through the container's view.
        View parent = containerFragment.getView();
        if (parent != null)
            appBarLayout = parent.findViewById(com.dravador.app.R.id.channel_appbar_layout);

    }
    // endregion


    @Override
    protected void updateFooterModelState(PMData data, boolean isPagination) {
        // Chooses the footer: loader when data is non-empty with a next-page value, otherwise
        // experience button when allowed, otherwise empty view for an empty first page, otherwise
        // nothing. For example, an empty page during pagination with no experience button resets
        // the footer instead of showing the empty view.
        List<?> feedData = data != null ? (List<?>) data.getData() : null;
        boolean isDataEmpty = feedData == null || feedData.size() == 0;
        if (!isDataEmpty && !TextUtils.isEmpty(data.getNextPageMaxValue())) {
            // If next page is set, then show loader.
            if (!TextUtils.isEmpty(data.getNextPageMaxValue())) {
                experienceFooterStateModel.enableLoader();
            } else {
                experienceFooterStateModel.reset();
            }
        } else if (canShowExperienceButton()) {
            // Title text shows with the experience button only when the returned data is empty.
            experienceFooterStateModel.setShowTitleText(isDataEmpty);
            experienceFooterStateModel.enableExperienceButton();
        } else if (!isPagination && isDataEmpty) {
            experienceFooterStateModel.enableEmptyView();
        } else {
            experienceFooterStateModel.reset();
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        // The listener gets the filter widget and the container's toolbar so both follow the app
        // bar offset.
        contentOffsetChangeListener = new ChannelContentOffsetChangeListener(filterWidget, containerFragment.getToolbar());
        appBarLayout.addOnOffsetChangedListener(contentOffsetChangeListener);
    }

    @Override
    public void onContainerInteraction(Bundle b) {
        super.onContainerInteraction(b);
        // Runs only when resumed. It fetches if content is missing or a market change flagged this
        // tab, clearing the flag first so it fetches once.
        if (isResumed()) {
            ChannelInfo cInfo = viewModel.getChannelInfo().getValue();
            if ((cInfo != null && cInfo.getContent() == null) || bUpdateOnShow) {
                bUpdateOnShow = false;
                fetchData();
            }
        }
    }

    /**
     * Filters the results by making a feed request for channel with filters.
     *
     * @param filters List of selected filter names.
     */
    @Override
    protected void filterContent(List<String> filters) {
        // The current search model is stored on the ChannelInfo so a pivot can hand it to the
        // container.
        isFilterApplied = true;
        ChannelInfo cInfo = viewModel.getChannelInfo().getValue();
        if (cInfo != null)
            cInfo.listingFilterModel = (SearchFilterModel) getFilterManager().getSearchModel();

        boolean shouldPivot = false;
        // Check if there is a pivot filter, then pivot to changed channel.
        for(String filterValue : filters) {
            shouldPivot = shouldPivot(SelectedFilterEnum.valueOf(filterValue));
            if (shouldPivot)
                break;
        }

        if (shouldPivot) {
            Bundle b = new Bundle();
            // Request code 121 asks the container to pivot to the channel that shouldPivot just
            // set.
            b.putInt("REQUEST_CODE", 121);
            containerFragment.onFragmentInteraction(b);
        } else {
            getListingData(false, null);
        }
    }


    /**
     * Filters the results by making a feed request for channel with filters.
     *
     * @param selectedFilter Selected filter enumeration object.
     */
    @Override
    protected void filterContent(SelectedFilterEnum selectedFilter) {
        // The base class handles the selection before this fragment decides between pivoting and
        // refetching.
        super.filterContent(selectedFilter);

        isFilterApplied = true;
        if (shouldPivot(selectedFilter)) {
            // Facets belong to the old channel, so they are cleared before pivoting.
            saveFacetLists(null);
            Bundle b = new Bundle();
            b.putInt("REQUEST_CODE", 121);
            containerFragment.onFragmentInteraction(b);
        } else if (adapter == null && viewModel.getChannelInfo().getValue() != null) {
            // A pick on the Filters page arrives while that page still covers this one (its view is
            // gone): onResume fetches the filtered listings once it shows again.
            viewModel.getChannelInfo().getValue().setContent(null);
        } else {
            getListingData(false, null);
        }
    }

    /**
     * Makes a request to fetch the results based on the type or filter applied for search.
     * If fetching is done for pagination, nextPageMaxValue received in response is used in request.
     *
     * @param isPagination Identifies if request is made for pagination.
     */
    private void getListingData(final boolean isPagination, FILTER_WIDGET_TRIGGER trigger) {
        // Only first-page requests carry the vector attribute; pagination sends null. For paging,
        // the next-page id comes from the loaded content, so callers must make sure content
        // exists, as the scroll handlers do.
        String vectorAttr = null;
        ChannelInfo cInfo = viewModel.getChannelInfo().getValue();
        if (cInfo != null && isPagination) {
            String nextPageMaxValue = cInfo.getContent().getNextPageMaxValue();
            getFilterManager().getSearchModel().setNextPageId(nextPageMaxValue);

        } else {
            // Non-paged requests clear the next-page id so the server returns the first page.
            getFilterManager().getSearchModel().clearNextPageId();
            vectorAttr = getVectorAttribute();
        }

        if (!isPagination) {
            // The spinner is shown only for first-page requests; handleApiResponse_v2 or the facet
            // callback hides it.
            showProgressDialogWithMessage(getString(com.raltetia.roktsdk.R.string.loading));
        }

        // The first (landing) request uses query type "brand", later requests use "kw".
        String queryType = "kw";
        // Brand channel types are encoded with StringUtils.getEncodedBrand before going into the
        // request.
        String channelType = containerFragment.getChannelType();
        if ("brand".equals(containerFragment.getChannelGroup())) {
            channelType = StringUtils.getEncodedBrand(channelType);
        }
        if (isLandingSearch) {
            isLandingSearch = false;
            queryType = "brand";
        }
        if (TextUtils.isEmpty(getFilterManager().getSearchModel().getQueryText()) &&
                "brand".equals(containerFragment.getChannelGroup())) {
        }

        // With no trigger the channel posts are requested; with a trigger only facets are fetched
        // and the filter widget opens afterwards.
        if (trigger == null) {
            String requestString = getFilterManager().getSearchRequestString(true);

            PMApiV2.getChannelPostsCollections(containerFragment.getChannelGroup(), channelType, requestString, vectorAttr, false, queryType, response -> {
                // isPagination is captured here, so the response handler knows whether to append
                // or replace.
                handleApiResponse_v2(response, isPagination);
            });

        } else {
            // The count is set to "0" for the facet request and cleared in its callback.
            getFilterManager().getSearchModel().setCount("0");
            String requestString = getFilterManager().getSearchRequestString(false);
            PMApiV2.getChannelFacets(containerFragment.getChannelGroup(), channelType, requestString, vectorAttr, false, queryType, response -> {

                // Dialog and count are reset before the isAdded check, so they are cleaned up even
                // if the fragment has been detached.
                hideProgressDialog();
                getFilterManager().getSearchModel().clearCount();
                if (isAdded()) {
                    if (!response.hasError()) {

                        // New facets are saved before the filter widget opens for the same
                        // trigger, so it shows the current options.
                        saveFacetLists(((ChannelFeed) response.data).getFacets());
                        launchFilter(trigger);
                    } else {

                        // API errors from the facet request are shown through an
                        // ActionErrorContext with no extra action.
                        ActionErrorContext errorContext = new ActionErrorContext(response.apiError, null);
                        showError(errorContext);

                    }
                }
            });
        }
    }

    /**
     * If a search query is present, the _sl suffix is applied to the vector attribute
     * sent with the request.
     *
     * @return the vector attribute, with _sl appended when a query is present.
     */
    private String getVectorAttribute() {
        // For example, with vectorAttribute "brand_channel" and query text "boots" this returns
        // "brand_channel_sl"; with no query text it returns "brand_channel" unchanged.
        String attribute = vectorAttribute;
        if (getFilterManager().getSearchModel().getQueryText() != null && getFilterManager().getSearchModel().getQueryText().length() > 0) {
            attribute = attribute + KEYWORD_SEARCH_TRACKING_SUFFIX;
        }

        return attribute;
    }


    @Override
    public PMFeedGridUnitAdapter getRecyclerViewAdapter() {
        // Gives the base class this fragment's grid adapter, which is null after onDestroyView.
        return adapter;
    }


    @Override
    public PMFeedRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Shares the inherited footer state model used by updateFooterModelState.
     */
    public ExperienceFooterStateModel getExperienceStateModel() {
        return experienceFooterStateModel;
    }
    public View.OnClickListener getMarketChangeListener() { return marketChangeListener; }

    /**
     * Reads the chosen market from the clicked view's change_market_experience tag and passes it
     * with the current viewing domain to the user experience handler, then tracks a
     * see_all_listings button click.
     */
    private final View.OnClickListener marketChangeListener = v -> {
        String market = (String) v.getTag(R.id.change_market_experience);

        userExperienceHandler.update(session.getLocalViewingDomain(), market);

        EventTrackingManager.getInstance().track("click",
                Event.getActionObject("button", "see_all_listings"),
                getEventScreenInfo(),
                getEventScreenProperties());
    };

    /**
     * To identify if the channel is to be pivoted to different channel or not
     * based on the filter value which is used to identify the channel.
     *
     * @param selectedFilter Selected filter enumeration object.
     * @return Flag to identify if the channel should be pivoted or not.
     */
    private boolean shouldPivot(SelectedFilterEnum selectedFilter) {
        // Asks ChannelPivotHelper whether the filter moves the search to a different channel. If
        // so, it writes the new channel group and type into the container and passes it the
        // ChannelInfo's saved filter model, so callers only need to send request code 121.
        String channelGroup = containerFragment.getChannelGroup();
        String channel = containerFragment.getChannelType();
        SearchFilterModel model = getFilterManager().getSearchModel();
        ChannelPivotHelper helper = new ChannelPivotHelper(model);
        boolean shouldPivot = helper.shouldPivot(selectedFilter, channelGroup, channel);
        if (shouldPivot) {
            String pivotChannelGroup = helper.getChannelGroup();
            String pivotChannel = helper.getChannelType();
            containerFragment.setChannelGroup(pivotChannelGroup);
            containerFragment.setChannelType(pivotChannel);
            ChannelInfo cInfo = viewModel.getChannelInfo().getValue();
            if (cInfo != null)
                containerFragment.setFragmentData(cInfo.listingFilterModel);
        }
        return shouldPivot;
    }

    /**
     * When the story's feed context has a "more" target, the stories screen uses its
     * channel_group_id, channel_id and "request" param. Otherwise it uses the container's current
     * channel and no request; the container's channel type and the story itself are passed in both
     * cases.
     */
    public void launchBrandStoriesFragment(Story story) {
        Bundle args = new Bundle();
        Target target = (story.getFeedContext() != null) ? story.getFeedContext().getMore() : null;
        if (target != null) {
            String channelGroupId = (String) target.getData().get("channel_group_id");
            String channelId = (String) target.getData().get("channel_id");
            String request = (String) target.getParams().getParams().get("request");
            args.putParcelable(
                    "ARGS_STORY_CHANNEL_INFO",
                    new StoryChannelInfo(
                            request,
                            channelGroupId,
                            channelId,
                            containerFragment.channelType
                    )
            );
        } else {
            args.putParcelable(
                    "ARGS_STORY_CHANNEL_INFO",
                    new StoryChannelInfo(
                            null,
                            containerFragment.channelGroup,
                            containerFragment.getChannel().getId(),
                            containerFragment.channelType
                    ));
        }
        getParentActivity().launchFragment(args, StoriesChannelFragment.class, story);
    }

    /**
     * Span lookup shared by the layout manager and the like callback, which calls
     * getSpanGroupIndex to find the column.
     */
    private final GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public boolean isSpanGroupIndexCacheEnabled() {
            // Group indexes are cached so the repeated row lookups in the like callback do not
            // recompute from position 0.
            return true;
        }

        @Override
        public int getSpanSize(int position) {
            // Footers and similar listing sliders span both columns.
            if (adapter.isFooter(position)) return 2;
            // Content items with the similar-listings slider layout fill the row; other content
            // and any header take one column. For example, a slider at position 5 sits alone in
            // its row, while ordinary items pair up.
            if(adapter.isContent(position)) {
                FeedItem item = (FeedItem) adapter.getItem(position);
                if(item != null && item.imageLayout.currentLayout == FeedItemLayout.Layout.LOCAL_MIFU_SIMILAR_LISTINGS_SLIDER) {
                    return 2;
                }else{
                    return 1;
                }
            }else{
               return 1;
            }

        }
    };


    /**
     * Tracks the interaction with the inherited eventTrackingManager and screen info when it
     * carries tracking data, then passes it to the view model when one exists.
     */
    private Unit handleInteraction(FeedItemInteraction interaction) {
        TrackingData trackingData = interaction.getTrackingData();
        if (trackingData != null){
            EventTrackingManagerUtilsKt.track(eventTrackingManager,
                    trackingData,
                    getEventScreenInfo(),
                    getEventScreenProperties());
        }

        if( this.viewModel != null ){
            this.viewModel.handleInteraction(interaction);
        }

        return Unit.INSTANCE;
    }

    /**
     * Tracking identity is taken from the container, so every tab reports as the channel container
     * screen.
     */
    @Override
    public String getTrackingScreenName() {
        // Read from the container at call time: the screen stack asks for it as the page is created.
        ChannelContainerFragment container = (ChannelContainerFragment) getContainerFragment();
        return container != null ? container.getTrackingScreenName() : null;
    }
    @Override
    public Event.EventDetails getEventScreenInfo() {
        return containerFragment.getEventScreenInfo();
    }

    @Override
    public EventProperties<String, Object> getEventScreenProperties() {
        return containerFragment.getEventScreenProperties();
    }

    /**
     * Counts as wholesale when the local market is a wholesale market or the search context's
     * channel type is "wholesale".
     */
    @Override
    public boolean isWholesaleUser(){

        // localExperience/market
        boolean isWholesale = Market.isWholesaleMarket(getLocalExperience());

        SearchFilterModel model = getFilterManager().getSearchModel();
        String channelType = null;
        // The search context can be null, in which case only the market decides.
        if (model.getSearchContext() != null) {
            channelType = model.getSearchContext().getChannelType();
        }


        //"wholesale" channel type
        isWholesale =  isWholesale
                || (channelType != null && channelType.equals("wholesale"));

        return isWholesale;
    }
    /**
     * Always returns false, turning off whatever the base class ties to this flag on resume.
     */
    @Override
    protected boolean fireOnResumeViewTracking() {
        return false;
    }

}
