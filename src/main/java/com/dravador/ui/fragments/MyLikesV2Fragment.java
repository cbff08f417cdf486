/*
 * Shows the listings liked by a buyer: the signed-in user by default, or the buyer whose id
 * arrives in the fragment arguments, optionally limited to one seller. onCreate reads the
 * arguments, subscribes to login, logout and listing events, and builds the adapter. onCreateView
 * wires the list, its header filter widget and a load-more listener. Each visible resume calls
 * setupMyLikesList, which either re-shows the cached MyLikes or calls getMyLikes for a first page.
 * getMyLikes picks the filtered or the plain endpoint from isFilterApplied, and handleResponse
 * replaces or appends the data. bUpdateOnShow marks the cache stale after login, like or delete
 * events.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.ListingSummaryAdapterDeprecated;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsPresentation;
import com.dravador.data_model.models.MyLikes;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.http.api.PMApiResponse;
import com.dravador.http.api.PMApiResponseHandler;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.ListingNotificationHandler;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.ListingsFilterWidget;
import com.dravador.ui.customviews.PMGlideImageView;
import com.dravador.ui.customviews.PMListView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.LoadMoreItemsListener;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class MyLikesV2Fragment extends PMFilterableFragment implements ListingNotificationHandler {

    private boolean callFromUserSettings;
    private PMListView myLikesListView;
    private ListingSummaryAdapterDeprecated adapter = null;
    /**
     * Pages loaded so far. It is null before the first response, after logout and after
     * filterContent. Next-page loads need it to be non-null, and each next page is appended to it
     * in place.
     */
    private MyLikes myLikes = null;
    Bitmap backgroundBmp;
    View headerView;
    /**
     * When the buyer id is empty, the session user's id is used as the buyer in getMyLikes,
     * handleNotification and the toolbar title.
     */
    String dressingRoomSellerId;
    String dressingRoomBuyerUsername;
    String dressingRoomSellerUserName;
    String dressingRoomBuyerId;
    /**
     * Returned by getTrackingLabel. It is static, so it is shared by every instance of this
     * fragment.
     */
    private static String screenTag = "mlk";

    /**
     * The arguments are read before super.onCreate, so the dressing-room fields are already set
     * when any base-class creation step runs.
     */
    public void onCreate(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            callFromUserSettings = arguments.getBoolean("callFromUserSettings");
            dressingRoomSellerId = arguments.getString("DRESSING_ROOM_SELLER_ID");
            dressingRoomBuyerId = arguments.getString("DRESSING_ROOM_BUYER_ID");
            dressingRoomBuyerUsername = arguments.getString("DRESSING_ROOM_BUYER_USERNAME");
            dressingRoomSellerUserName = arguments.getString("DRESSING_ROOM_SELLER_USERNAME");
        }
        super.onCreate(savedInstanceState);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LOGIN_COMPLETE", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LOGOUT_COMPLETE", this);
        ListingNotificationManager.getListingNotificationManager().registerListingMessageHandler(this);
        // The adapter is built once per fragment instance, so it outlives view recreation.
        // onCreateView passes it to each new list view.
        adapter = new ListingSummaryAdapterDeprecated(getActivity(), this, null, Integer.MIN_VALUE, homeDomain);
        // Starts out stale, so the first visible resume fetches a first page instead of showing a
        // cache.
        bUpdateOnShow = true;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View fragmentView = inflater.inflate(R.layout.dressing_room_my_likes_more_fragment, container, false);
        myLikesListView = (PMListView)fragmentView.findViewById(R.id.likedListingsListView);
        headerView =setupHeaderView(fragmentView);
        // The listener ignores showProgress and always asks for the next page. getMyLikes(true)
        // sends nothing until a first page is loaded and a next-page value exists.
        myLikesListView.setup(adapter, headerView, null, new LoadMoreItemsListener() {
            @Override
            public void loadItems(boolean showProgress) {
                getMyLikes(true);
            }
        });
        return fragmentView;
    }

    @Override
    protected void pullParametersFromState(Bundle savedInstanceState) {
        // This runs only on fresh creation. A SearchFilterModel cached as fragment data wins and
        // counts as an applied filter. Otherwise a default model asks for six facets with trigger
        // "mlk".
        if(savedInstanceState == null) {
            SearchFilterModel cachedSearchFilterModel = (SearchFilterModel) getFragmentDataOfType(SearchFilterModel.class);
            if (cachedSearchFilterModel != null) {
                isFilterApplied = true;
                getFilterManager().setSearchModel(cachedSearchFilterModel);
            } else {
                SearchFilterModel searchFilterModel = new SearchFilterModel();
                searchFilterModel.setFacet("category_v2");
                searchFilterModel.setFacet("category_feature");
                searchFilterModel.setFacet("color");
                searchFilterModel.setFacet("size");
                searchFilterModel.setFacet("brand");
                searchFilterModel.setFacet("department");
                searchFilterModel.setSearchTrigger("mlk");
                // A seller id limits results to that creator's listings and sets isFilterApplied.
                // That sends first-page loads to the filtered endpoint even with no widget filters
                // chosen.
                if(!TextUtils.isEmpty(dressingRoomSellerId)){
                    searchFilterModel.getPrimaryFilters().addCreatorId(dressingRoomSellerId);
                    isFilterApplied = true;
                }
                getFilterManager().setSearchModel(searchFilterModel);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * onPause unregisters all PMNotificationManager events, so login and logout are registered
     * again on every resume. The list is loaded only while the fragment is user-visible, and the
     * stale flag is cleared at that point.
     */
    @Override
    public void onPMResume() {
        super.onPMResume();
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LOGIN_COMPLETE", this);
        PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LOGOUT_COMPLETE", this);
        if(getUserVisibleHint()) {
            setupMyLikesList();
            bUpdateOnShow = false;
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // This clears PMNotificationManager registrations only. The listing handler registered in
        // onCreate belongs to ListingNotificationManager and is not removed here.
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar(R.layout.actionbar_likes);
        View view  = getToolbar().getCustomView();
        FrameLayout poshBundleLayout = (FrameLayout) view.findViewById(R.id.poshbundle_button_layout);
        PMGlideImageView poshbundleIcon = (PMGlideImageView) view.findViewById(R.id.hanger_image);

        // Both usernames are empty, so this is the user's own likes screen: the title is My Likes
        // and the bundles button is shown.
        if (TextUtils.isEmpty(dressingRoomBuyerUsername) && TextUtils.isEmpty(dressingRoomSellerUserName)) {
            setTitle(getString(R.string.my_likes));
            poshBundleLayout.setVisibility(View.VISIBLE);
            poshBundleLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    getParentActivity().launchFragment(bundle, MyPoshBundlesContainerFragment.class, null);
                    EventTrackingManager.getInstance().track(
                            "click",
                            Event.getActionObject("button", "my_bundles"),
                            getEventScreenInfo(),
                            getEventScreenProperties());
                }
            });
            poshbundleIcon.loadImage(R.drawable.icon_poshbox_index_burgundy_medium);
        } else {
            poshBundleLayout.setVisibility(View.GONE);
            // A signed-in viewer who is not the buyer gets the seller-format title with the
            // buyer's username. In every other case the buyer-format title uses the seller's
            // username.
            if(PMApplicationSession.GetPMSession().isLoggedIn() &&
                    !PMApplicationSession.GetPMSession().getUserId().equals(dressingRoomBuyerId)){
                setTitle(getString(R.string.mylikes_v2_title_seller_format, dressingRoomBuyerUsername));
            } else {
                setTitle(getString(R.string.mylikes_v2_title_buyer_format, dressingRoomSellerUserName));
            }
        }
    }

    @Override
    public void handleNotification(final Intent intent) {
        // Filter selection needs facet lists. When they are missing, a facet request is sent first
        // with count "1".
        if (intent.getAction().equals("com.dravador.intents.FILTER_SELECTION_ACTION")) {
            if(!facetsAvailable()) {
                showProgressDialogWithMessage(null);
                getFilterManager().getSearchModel().setCount("1");
                String searhRequestString = getFilterManager().getSearchRequestString();
                PMApiV2.getMyLikesFacets(
                        TextUtils.isEmpty(dressingRoomBuyerId) ? PMApplicationSession.GetPMSession().getUserId() : dressingRoomBuyerId,
                        searhRequestString, new PMApiResponseHandler<MyLikes>() {
                            @Override
                            public void handleResponse(PMApiResponse<MyLikes> response) {
                                hideProgressDialog();
                                // The count is cleared before the isAdded check, so the shared
                                // search model never keeps count "1", even when the fragment has
                                // been detached.
                                getFilterManager().getSearchModel().clearCount();
                                if (!isAdded()){
                                    return;
                                }
                                if (response.hasError()) {
                                    return;
                                }
                                // After the facets are saved, the same intent is handled again.
                                // That second pass reaches the base-class handling once
                                // facetsAvailable is true; an error or a detached fragment ends
                                // the pass with only the dialog hidden.
                                saveFacetLists(response.data.getFacets());
                                handleNotification(intent);
                            }
                        });
            } else {
                super.handleNotification(intent);
            }
        }

        // This chain is separate from the filter branch above. Logout drops the cache. Login only
        // marks it stale, so the reload waits for the next visible resume.
        if (intent.getAction().equals("com.dravador.intents.LOGOUT_COMPLETE")) {
            myLikes = null;
        }
        else if (intent.getAction().equals("com.dravador.intents.LOGIN_COMPLETE")) {
            bUpdateOnShow = true;
        }
    }

    /**
     * A filter change clears the page cursor and the cache, so the next load starts again at page
     * one. The filter counts as applied when the widget reports at least one filter or a creator
     * id is set, for example from a seller dressing room.
     */
    @Override
    public void filterContent() {
        getFilterModel().clearNextPageId();
        myLikes = null;
        if(filterWidget.getAppliedFilterCount() > 0 ||
                getFilterManager().isCreatorIdSet()
        ) {
            isFilterApplied = true;
        } else {
            isFilterApplied = false;
        }
    }

    @Override
    protected BaseAdapter getAdapter() {
        return adapter;
    }

    @Override
    protected ListView getListView() {
        return myLikesListView;
    }

    @Override
    public void newListingCreated() {

    }

    @Override
    public void updateListing(ListingDetails listing, ListingDetailsPresentation presentation) {

    }

    /**
     * A delete or a like change here only marks the list stale. setupMyLikesList fetches again on
     * the next visible resume instead of editing the cached pages.
     */
    @Override
    public void deleteListing(String listingId) {
        bUpdateOnShow = true;
    }

    @Override
    public void likeListing(String listingId, String listingCreatorID, boolean likeOrUnlike) {
        bUpdateOnShow = true;
    }

    @Override
    public void addCommentToListing(String listingId, Comment comment) {

    }
    /**
     * The hosting activity must be a PMContainerActivity for this cast. The search reloads from
     * page one.
     */
    public void fireSearch() {
        ((PMContainerActivity) getActivity()).closeDrawer();
        getMyLikes(false);

    }

    public SearchFilterModel getFilterModel() {
        return getFilterManager().getSearchModel();
    }

    /**
     * Uses the search model's trigger as the tracking label when one is set; a null model or
     * trigger leaves the label unchanged.
     */
    private void setScreenTagBasedOnSearchType() {
        SearchFilterModel sfm = getFilterModel();
        String st = null;
        if(sfm != null) {
            st = sfm.getSearchTrigger();
        }
        if(st != null) {
            setTrackingLabel(st);
        }

    }

    @Override
    public String getTrackingLabel() {
        return screenTag;
    }

    @Override
    public String getTrackingScreenName() {
        return "my_likes";
    }

    public void setViewNameForAnalytics() {
    }

    /**
     * The buyer is the dressing-room buyer when given, otherwise the session user.
     */
    private void getMyLikes(final boolean isNextPage) {
        String buyerId;
        if(TextUtils.isEmpty(dressingRoomBuyerId)) {
            buyerId = PMApplicationSession.GetPMSession().getUserId();
        } else {
            buyerId = dressingRoomBuyerId;
        }
        // The first page may replace a null myLikes. The next-page branches read myLikes, so they
        // send nothing until a first page has loaded.
        if(!isNextPage) {
            // Clearing the cursor first makes the search request string describe page one.
            getFilterModel().clearNextPageId();
            if(isFilterApplied) {
                myLikesListView.removeEmptyContentView();
                showProgressDialogWithMessage(getResources().getString(R.string.loading));
                // First filtered page: a null page value, the search string and the model's
                // trigger. Next filtered pages pass a null trigger instead.
                PMApiV2.getMyLikedListingsFiltered(
                        buyerId,
                        null,
                        searchManager.getSearchRequestString(),
                        getFilterModel().getSearchTrigger(),
                        new PMApiResponseHandler<MyLikes>() {
                            @Override
                            public void handleResponse(PMApiResponse<MyLikes> response) {
                                if(!isAdded()) return;
                                MyLikesV2Fragment.this.handleResponse(response, isNextPage);
                                // The filter widget is shown only after a filtered first page
                                // answers. It is null-checked because it is assigned in
                                // setupHeaderView.
                                if (filterWidget != null) {
                                    filterWidget.setVisibility(View.VISIBLE);
                                }
                            }
                        });
            } else {
                myLikesListView.removeEmptyContentView();
                showProgressDialogWithMessage(getResources().getString(R.string.loading));
                PMApiV2.getLikedListings(
                        buyerId,
                        null,
                        new PMApiResponseHandler<MyLikes>() {
                            @Override
                            public void handleResponse(PMApiResponse<MyLikes> response) {
                                if(!isAdded()) return;
                                MyLikesV2Fragment.this.handleResponse(response, isNextPage);
                            }
                        });
            }
        } else {
            if (myLikes == null) {
                return;
            }
            if(isFilterApplied) {
                // A null next-page value means no more pages, so nothing is sent and load-more
                // stops producing requests.
                if (myLikes.getNextPageMaxValue() != null) {
                    // The cursor goes into the filter model before the request string is built, so
                    // the string is built with the next-page id set.
                    getFilterModel().setNextPageId(myLikes.getNextPageMaxValue());
                    String searchRequestString = searchManager.getSearchRequestString();
                    PMApiV2.getMyLikedListingsFiltered(
                            buyerId,
                            myLikes.getNextPageMaxValue(),
                            searchRequestString,
                            null,
                            new PMApiResponseHandler<MyLikes>() {
                                @Override
                                public void handleResponse(PMApiResponse<MyLikes> response) {
                                    if(!isAdded()) return;
                                    MyLikesV2Fragment.this.handleResponse(response, isNextPage);
                                }
                            });
                }
            } else {
                if (myLikes.getNextPageMaxValue() != null) {
                    getFilterModel().setNextPageId(myLikes.getNextPageMaxValue());
                    searchManager.getSearchRequestString();
                    PMApiV2.getLikedListings(
                            buyerId,
                            myLikes.getNextPageMaxValue(),
                            new PMApiResponseHandler<MyLikes>() {
                                @Override
                                public void handleResponse(PMApiResponse<MyLikes> response) {
                                    if(!isAdded()) return;
                                    MyLikesV2Fragment.this.handleResponse(response, isNextPage);
                                }
                            });
                }
            }
        }
    }

    /**
     * Both paths hide the progress dialog. A first page replaces myLikes, refreshes the list,
     * scrolls to the top and shows the default empty view when there are no items.
     */
    private void handleResponse(PMApiResponse<MyLikes> response, boolean isNextPage) {
        hideProgressDialog();
        if (!response.hasError()) {
            if (!isNextPage) {
                myLikes = response.data;
                myLikesListView.setListData(myLikes);
                myLikesListView.updateList();
                myLikesListView.setSelection(0);
                if (myLikes.isEmpty()) {
                    myLikesListView.showDefaultEmptyContentView();
                }
            } else {
                // Next pages are appended to the existing MyLikes, and the list is refreshed
                // without moving the scroll position.
                myLikes.append(response.data);
                myLikesListView.updateList();
            }
        } else if (!isNextPage) {
            showError(new ActionErrorContext(
                    response.apiError,
                    ActionErrorContext.ActionContext.LOAD_MY_LIKES,
                    PMApplication.getContext().getString(R.string.error_load_my_likes)));
        }
    }

    /**
     * Assigns the inherited filterWidget and makes this fragment its owner, so filter actions come
     * back to this fragment.
     */
    private View setupHeaderView(View fragmentView) {
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.dressing_room_my_likes_more_header, null);
        LinearLayout filterLayout = (LinearLayout) header.findViewById(R.id.filterWidgetLayout);
        filterWidget = (ListingsFilterWidget) header.findViewById(R.id.filterWidget);
        filterWidget.setOwnerFragment(this);
        return header;
    }

    /**
     * A fresh, non-null cache is shown again without a request, with the custom empty message when
     * it has no items. When logged out and stale, nothing loads and the list stays without an
     * empty view.
     */
    private void setupMyLikesList() {
        myLikesListView.removeEmptyContentView();
        if (!bUpdateOnShow && myLikes != null) {
            myLikesListView.setListData(myLikes);
            myLikesListView.updateList();
            if (myLikes.isEmpty()) {
                showEmptyMyLikesMessage();
            }
            return;
        }
        if (PMApplicationSession.GetPMSession().isLoggedIn()) {
            // getMyLikes(false) shows the loading dialog again itself, so the dialog is shown
            // twice on this path.
            showProgressDialogWithMessage(getResources().getString(R.string.loading));
            getMyLikes(false);
        }
    }

    private void showEmptyMyLikesMessage() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // The custom empty view is used only when the list reports no header views.
        if (myLikesListView.getHeaderViewsCount() == 0) {
            myLikesListView.showEmptyContentView(inflater.inflate(R.layout.empty_my_likes, null));
        }
    }

    /**
     * Hides or shows the filter row inside the header. Before onCreateView creates the header,
     * this does nothing.
     */
    public void showFilterWidget(boolean show) {
        if(headerView != null) {
            LinearLayout filterLayout = (LinearLayout) headerView.findViewById(R.id.filterWidgetLayout);
            if (show) {
                filterLayout.setVisibility(View.VISIBLE);
            } else {
                filterLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public EventProperties getTrackingProperties() {
        EventProperties eventProperties = new EventProperties();
        // On the user's own likes both ids are null, so both properties are put with null values.
        eventProperties.put("lister_id", dressingRoomSellerId);
        eventProperties.put("buyer_id",dressingRoomBuyerId);
        return eventProperties;
    }
}
