/*
 * Shows a two-column, paginated grid of liked listings, either for the logged-in user or for the
 * buyer and seller ids passed in the fragment arguments, with optional filtering through a filter
 * widget. onPMResume calls setupMyLikesList, which loads the first page through getMyLikes.
 * Scrolling to the end loads later pages, and isPaginationPending keeps a second page request from
 * starting while one is in flight. Every response goes through handleResponse, which drops results
 * whose filter state is stale, keeps the loading footer in place, and then replaces or extends the
 * list. filterContent bumps filterGeneration so older responses get discarded, and login, logout,
 * like and delete events set bUpdateOnShow or clear the data so the next resume reloads.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.ListingSummaryAdapter;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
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
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class MyLikesV3Fragment extends PMFilterableFragment implements ListingNotificationHandler {
  /**
   * Returned by getTrackingLabel; pullParametersFromState uses the same literal as the default
   * search trigger.
   */
  private static String screenTag = "mlk"; // mlk: my_likes
  private ListingSummaryAdapter adapter;
  PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper;

  private MyLikes myLikes = null;
  /**
   * Identity marker for the loading footer; the adapter finds and removes it by reference, so this
   * one instance must be reused for every add and remove.
   */
  Object footerObject = new Object();
  String dressingRoomSellerId;
  String dressingRoomBuyerId;
  String dressingRoomSellerUserName;
  String dressingRoomBuyerUsername;
  /**
   * Headers and the slot right after the content take both columns, and content items take one.
   * For example, with 0 headers and 4 items, positions 0–3 get span 1 and position 4 (the footer)
   * gets span 2. With no content, position 0 also gets span 2, so the empty view is full width.
   */
  GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
    @Override
    public int getSpanSize(int position) {
      final int contentCount = adapter.headerCount() + adapter.contentCount();
      if (
              (position >= adapter.headerCount())
                      &&
                      (contentCount != position)
      ) {
        return 1;
      }
      return 2;
    }
  };

  /**
   * Set in onScrollEnd before a next-page request and cleared by every response path, so repeated
   * scroll-end callbacks cannot stack up page requests.
   */
  private boolean isPaginationPending = false;
  /**
   * Incremented by filterContent; getMyLikes captures the current value per request so
   * filterStateForResponse can recognise responses from before a filter change.
   */
  private int filterGeneration = 0;
  private boolean callFromUserSettings;
  private PMRecyclerView myLikesListView;
  View headerView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The ids are read before super.onCreate, so they are already set if the base class's creation
    // code relies on them, as pullParametersFromState does with dressingRoomSellerId.
    Bundle bundle = getArguments();
    if (bundle != null) {
      callFromUserSettings = bundle.getBoolean("callFromUserSettings");
      dressingRoomSellerId = bundle.getString("DRESSING_ROOM_SELLER_ID");
      dressingRoomBuyerId = bundle.getString("DRESSING_ROOM_BUYER_ID");
      dressingRoomBuyerUsername = bundle.getString("DRESSING_ROOM_BUYER_USERNAME");
      dressingRoomSellerUserName = bundle.getString("DRESSING_ROOM_SELLER_USERNAME");
    }
    super.onCreate(savedInstanceState);
    adapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
      @Override
      public int getFooterViewType(int currentIndex) {
        return R.layout.feed_list_footer_loading;
      }

      @Override
      public int getHeaderViewType(int currentIndex) {
        return 0;
      }

      @Override
      public int getEmptyViewType(int currentIndex) {
        return R.layout.no_listings;
      }

      @Override
      public int getContentViewType(int currentIndex) {
        return R.layout.listing_summary_item;
      }
    };
    // Header view type 0 is used with headerCount in spanSizeLookup; the footer and empty layouts
    // are shown through setShowEmptyContent and the footer marker.
    adapter = new ListingSummaryAdapter(this, adapterHelper, homeDomain);
    // Forces the first onPMResume to fetch instead of rebinding cached data.
    bUpdateOnShow = true;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    View view = inflater.inflate(R.layout.dressing_room_my_likes_more_fragment_v3, container, false);
    // These three registrations are undone in onDestroyView, so they are balanced once per view
    // lifecycle.
    PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LOGIN_COMPLETE", this);
    PMNotificationManager.getNotificationManager().registerForEvent("com.dravador.intents.LOGOUT_COMPLETE", this);
    ListingNotificationManager.getListingNotificationManager().registerListingMessageHandler(this);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    myLikesListView = view.findViewById(R.id.likedListingsListView);
    myLikesListView.setup(adapter, new OnScrollStateListener() {
      @Override
      public void onScrollDown(int dx, int dy) {
      }

      @Override
      public void onScrollUp(int dx, int dy) {
      }

      @Override
      public void onScrollEnd() {
        // Pages only after a first page has loaded (myLikes is non-null) and the server returned a
        // next-page cursor; without that cursor the end of the list is final.
        if (!isPaginationPending &&
                myLikes != null &&
                myLikes.getNextPageMaxValue() != null) {
          isPaginationPending = true;
          getMyLikes(true, isFilterApplied);
        }
      }
    });
    // Two columns, matching the full-width span of 2 returned by spanSizeLookup.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    layoutManager.setSpanSizeLookup(spanSizeLookup);
    myLikesListView.setLayoutManager(layoutManager);
    filterWidget = view.findViewById(R.id.filterWidget);
    filterWidget.setOwnerFragment(this);
  }

  @Override
  protected void pullParametersFromState(Bundle savedInstanceState) {
    // A model is built only on a fresh creation, with no saved state. A model supplied as fragment
    // data wins and counts as an applied filter.
    if (savedInstanceState == null) {
      SearchFilterModel VMSearchModel = (SearchFilterModel)getFragmentDataOfType(SearchFilterModel.class);
      if (VMSearchModel != null) {
        isFilterApplied = true;
        getFilterManager().setSearchModel(VMSearchModel);
      } else {
        // Default model with the facet set and the "mlk" trigger. When viewing a seller's dressing
        // room, the seller is added as a creator filter, so the request goes to the filtered
        // endpoint.
        SearchFilterModel searchModel = new SearchFilterModel();
        searchModel.setFacet("category_v2");
        searchModel.setFacet("category_feature");
        searchModel.setFacet("color");
        searchModel.setFacet("size");
        searchModel.setFacet("brand");
        searchModel.setFacet("department");
        searchModel.setSearchTrigger("mlk");

        if (!TextUtils.isEmpty(dressingRoomSellerId)) {
          searchModel.getPrimaryFilters().addCreatorId(dressingRoomSellerId);
          isFilterApplied = true;
        }

        getFilterManager().setSearchModel(searchModel);
      }
    }
  }

  @Override
  public void onPMResume() {
    super.onPMResume();
    // setupMyLikesList reads bUpdateOnShow before it is cleared here, so later resumes rebind
    // loaded data unless an event sets the flag again.
    setupMyLikesList();
    bUpdateOnShow = false;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    PMNotificationManager.getNotificationManager().unRegisterForEvent("com.dravador.intents.LOGIN_COMPLETE", this);
    PMNotificationManager.getNotificationManager().unRegisterForEvent("com.dravador.intents.LOGOUT_COMPLETE", this);
    ListingNotificationManager.getListingNotificationManager().unregisterListingMessageHandler(this);

  }

  @Override
  public void setupToolbar() {
    super.setupToolbar(R.layout.actionbar_likes);
    View actionBar = getToolbar().getCustomView();
    FrameLayout poshbundleBtn = actionBar.findViewById(R.id.poshbundle_button_layout);
    PMGlideImageView hangerImageView = actionBar.findViewById(R.id.hanger_image);
    // With neither username given, the user is viewing their own likes and gets the bundles
    // button; otherwise it is a dressing room and the button is hidden.
    if (TextUtils.isEmpty(dressingRoomBuyerUsername) && TextUtils.isEmpty(dressingRoomSellerUserName)) {
      setTitle(getString(R.string.my_likes));
      poshbundleBtn.setVisibility(View.VISIBLE);

      poshbundleBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Bundle bundle = new Bundle();
          getParentActivity().launchFragment(bundle, MyPoshBundlesContainerFragment.class, null);
          EventTrackingManager.getInstance().track(
                  "click",
                  Event.getActionObject("button", "my_bundles"),
                  getEventScreenInfo(),
                  getEventScreenProperties()
          );
        }
      });
      hangerImageView.loadImage(R.drawable.icon_bundle_outline);
    } else {
      poshbundleBtn.setVisibility(View.GONE);
      // A logged-in user who is not the buyer is viewing as the seller, so the title names the
      // buyer; in every other case it names the seller.
      if (PMApplicationSession.GetPMSession().isLoggedIn() && !PMApplicationSession.GetPMSession().getUserId().equals(dressingRoomBuyerId)) {
        setTitle(getString(R.string.mylikes_v2_title_seller_format, dressingRoomBuyerUsername));
      } else {
        setTitle(getString(R.string.mylikes_v2_title_buyer_format, dressingRoomSellerUserName));
      }
    }
  }

  @Override
  public void handleNotification(final Intent intent) {
    // If facets are not loaded yet, they are fetched first, with the count set to "1" and cleared
    // once the response arrives. Then this method is called again, now taking the base-class path.
    // If the fragment is hidden or the request errors, the selection is dropped.
    if (intent.getAction().equals("com.dravador.intents.FILTER_SELECTION_ACTION")) {
      if (facetsAvailable()) {
        super.handleNotification(intent);
      } else {
        showProgressDialogWithMessage(null);
        getFilterManager().getSearchModel().setCount("1");
        String searchString = getFilterManager().getSearchRequestString();
        PMApiV2.getMyLikesFacets(PMApplicationSession.GetPMSession().getUserId(), searchString, new PMApiResponseHandler<MyLikes>() {
          @Override
          public void handleResponse(PMApiResponse<MyLikes> r) {
            hideProgressDialog();
            getFilterManager().getSearchModel().clearCount();
            if (!isFragmentVisible() || r.hasError())
              return;
            saveFacetLists(r.data.getFacets());
            handleNotification(intent);
          }
        });
      }
    }

    // Logout discards the data so the next setupMyLikesList fetches; login only flags a refresh
    // for the next resume.
    if (intent.getAction().equals("com.dravador.intents.LOGOUT_COMPLETE")) {
      myLikes = null;
    } else if (intent.getAction().equals("com.dravador.intents.LOGIN_COMPLETE")) {
      bUpdateOnShow = true;
    }
  }

  @Override
  public void filterContent() {
    // Resets the cursor and data and starts a new generation without fetching; fireSearch performs
    // the fetch. The filter counts as applied when the widget shows any filter or a creator id is
    // set, as in a dressing room.
    getFilterModel().clearNextPageId();
    myLikes = null;
    filterGeneration++;
    if (filterWidget.getAppliedFilterCount() > 0 || getFilterManager().isCreatorIdSet()) {
      isFilterApplied = true;
    } else {
      isFilterApplied = false;
    }
  }

  /**
   * Assumes the host activity is a PMContainerActivity; the search always starts from the first
   * page.
   */
  public void fireSearch() {
    ((PMContainerActivity)getActivity()).closeDrawer();
    getMyLikes(false, isFilterApplied);
  }

  public SearchFilterModel getFilterModel() {
    return getFilterManager().getSearchModel();
  }

  /**
   * Copies the model's search trigger into the tracking label; a null model or trigger leaves the
   * label unchanged.
   */
  private void setScreenTagBasedOnSearchType() {
    String searchTrigger = null;
    SearchFilterModel filterModel = this.getFilterModel();
    if (filterModel != null) {
      searchTrigger = filterModel.getSearchTrigger();
    }
    if (searchTrigger != null) {
      setTrackingLabel(searchTrigger);
    }
  }

  @Override
  public String getTrackingLabel() {
    return MyLikesV3Fragment.screenTag;
  }

  /**
   * Without a dressing-room buyer, the session user's likes are loaded. The branches test the
   * isFilterApplied field, while the isFitlerApplied argument is only passed to
   * filterStateForResponse to tag the response.
   */
  private void getMyLikes(boolean isPagination, final boolean isFitlerApplied) {
    String buyerId;
    final int requestGeneration = filterGeneration;
    if (TextUtils.isEmpty(dressingRoomBuyerId)) {
      buyerId = PMApplicationSession.GetPMSession().getUserId();
    } else {
      buyerId = dressingRoomBuyerId;
    }
    if (!isPagination) {
      if (isFilterApplied) {
        removeEmptyContentView();
        showProgressDialogWithMessage(getResources().getString(R.string.loading));
        // The filtered first page sends the search string and trigger. The filter widget is shown
        // only once a response arrives while the fragment is visible.
        PMApiV2.getMyLikedListingsFiltered(buyerId, null, searchManager.getSearchRequestString(), getFilterModel().getSearchTrigger(), new PMApiResponseHandler<MyLikes>() {
          @Override
          public void handleResponse(final PMApiResponse<MyLikes> res) {
            if (isFragmentVisible()) {
              MyLikesV3Fragment.this.handleResponse(res, false, filterStateForResponse(requestGeneration, isFitlerApplied));
              if (filterWidget != null) {
                filterWidget.setVisibility(View.VISIBLE);
              }
            }
          }
        });
      } else {
        removeEmptyContentView();
        showProgressDialogWithMessage(getResources().getString(R.string.loading));
        PMApiV2.getLikedListings(buyerId, null, new PMApiResponseHandler<MyLikes>() {
          @Override
          public void handleResponse(final PMApiResponse<MyLikes> res) {
            if (isFragmentVisible())
              MyLikesV3Fragment.this.handleResponse(res, false, filterStateForResponse(requestGeneration, isFitlerApplied));
          }
        });
      }
    } else {
      if (isFilterApplied) {
        // The cursor is stored in the filter model and also passed explicitly. Filtered next-page
        // requests send a null trigger.
        if (myLikes.getNextPageMaxValue() != null) {
          getFilterModel().setNextPageId(myLikes.getNextPageMaxValue());
          String getParams = searchManager.getSearchRequestString();
          PMApiV2.getMyLikedListingsFiltered(buyerId, myLikes.getNextPageMaxValue(), getParams, null, new PMApiResponseHandler<MyLikes>() {
            @Override
            public void handleResponse(final PMApiResponse<MyLikes> res) {
              // The pending flag is cleared even when the fragment is hidden, so a later scroll
              // can retry the page.
              isPaginationPending = false;
              if (isFragmentVisible())
                MyLikesV3Fragment.this.handleResponse(res, true, filterStateForResponse(requestGeneration, isFitlerApplied));
            }
          });
        }
      } else {
        if (myLikes.getNextPageMaxValue() != null) {
          getFilterModel().setNextPageId(myLikes.getNextPageMaxValue());
          searchManager.getSearchRequestString();
          PMApiV2.getLikedListings(buyerId, myLikes.getNextPageMaxValue(), new PMApiResponseHandler<MyLikes>() {
            @Override
            public void handleResponse(final PMApiResponse<MyLikes> res) {
              isPaginationPending = false;
              if (isFragmentVisible())
                MyLikesV3Fragment.this.handleResponse(res, true, filterStateForResponse(requestGeneration, isFitlerApplied));
            }
          });
        }
      }
    }
  }

  private void removeEmptyContentView() {
    adapter.setShowEmptyContent(false);
  }

  // A response requested before the last filter change reports the opposite of the current
  // filter state, so handleResponse drops it.
  private boolean filterStateForResponse(int requestGeneration, boolean filterApplied) {
    // For example, a request from generation 3 answered after filterContent moved filterGeneration
    // to 4, with isFilterApplied now true, returns false. That no longer equals isFilterApplied,
    // so handleResponse returns early.
    return requestGeneration == filterGeneration ? filterApplied : !isFilterApplied;
  }

  private void handleResponse(PMApiResponse<MyLikes> res, boolean isPagination, boolean filterAppliedForResponse) {
    // These two steps run before the staleness check, so a dropped response still hides the
    // spinner and reopens pagination.
    hideProgressDialog();
    isPaginationPending = false;
    if (filterAppliedForResponse != isFilterApplied) {
      return;
    }

    if (!res.hasError()) {
      adapter.setShowEmptyContent(true);
      // The footer is removed and then re-added only when another page exists, so at most one
      // footer sits at the end, and none once the last page has loaded.
      if (adapter.getFooterObjectPosition(footerObject) != -1) {
        adapter.removeFooterItem(footerObject);
      }
      if (!TextUtils.isEmpty(res.data.getNextPageMaxValue())) {
        adapter.addFooterItem(footerObject);
      }
      if (isPagination && myLikes != null) {
        // The start position is the slot right after the current content, taken before the new
        // page is appended.
        int start = adapter.headerCount() + adapter.contentCount();
        // The count is measured from the list size so it reflects what append actually added. For
        // example, 20 loaded items, 0 headers and a page of 20 give start 20 and count 20, so
        // positions 20–39 are inserted.
        int previousSize = myLikes.getData().size();
        myLikes.append(res.data);
        int numberOfUpdate = myLikes.getData().size() - previousSize;
        updateListView(start, numberOfUpdate);
      } else {
        // First pages, and pages arriving when myLikes is null, replace the whole list, with
        // duplicates removed, and rebind.
        myLikes = res.data;
        myLikes.createHashAndRemoveDups();
        updateView();
      }
    } else {
      // Errors on later pages are silent; only a failed first load shows the error UI.
      if (!isPagination) {
        ActionErrorContext aec = new ActionErrorContext(res.apiError,
                ActionErrorContext.ActionContext.LOAD_MY_LIKES,
                PMApplication.getContext().getString(R.string.error_load_my_likes));
        showError(aec);
      }
    }
  }

  private void updateView() {
    myLikesListView.setListData(myLikes.getData());
    myLikesListView.updateList();
  }

  private void updateListView(int positionStart, int numberOfUpdates) {
    // A page that adds nothing triggers no insert notification.
    if (positionStart >= 0 && numberOfUpdates >= 1) {
      myLikesListView.setListData(myLikes.getData());
      adapter.notifyItemRangeInserted(positionStart, numberOfUpdates);
    }
  }

  @Override
  public void scrollToTop() {
    myLikesListView.scrollToPosition(0);
  }

  private void setupMyLikesList() {
    // A logged-out user gets no fetch and the list stays as it is; otherwise cached data is
    // rebound without a request.
    if (bUpdateOnShow || myLikes == null) {
      if (PMApplicationSession.GetPMSession().isLoggedIn()) {
        showProgressDialogWithMessage(getResources().getString(R.string.loading));
        getMyLikes(false, isFilterApplied);
      }
    } else {
      myLikesListView.setListData(myLikes.getData());
      myLikesListView.updateList();
    }
  }

  public void newListingCreated() {
    return;
  }

  public void likeListing(String listingId, String likeId, boolean liked) {
    bUpdateOnShow = true; // force refresh on next show
  }

  public void updateListing(ListingDetails listing, ListingDetailsPresentation presentation) {
    return;
  }

  public void deleteListing(String listingId) {
    bUpdateOnShow = true; // force refresh on next show
  }

  @Override
  public EventProperties getTrackingProperties() {
    EventProperties props = new EventProperties();
    // On the user's own likes both ids are null, so the properties carry null values.
    props.put("lister_id", dressingRoomSellerId);
    props.put("buyer_id", dressingRoomBuyerId);
    return props;
  }

  @Override
  public void addCommentToListing(String listingId, Comment comment) {

  }

  @Override
  public String getTrackingScreenName() {
    return "my_likes";
  }

}
