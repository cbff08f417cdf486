/*
 * Shows a two-column grid of liked listings for one buyer, seller and bundle, loaded 20 at a time
 * through PMApiV2.getMyLikesBoxFiltered. onCreate reads the ids and user names from the arguments
 * and builds the adapter. setupView then wires the grid, the filter widget, the empty-state
 * message and the row listeners. onPMResume calls setupMyLikesList, which either rebinds the
 * cached myLikes or fetches the first page; reaching the end of the scroll fetches the next page
 * from myLikes' next-page value. Like and delete notifications only set bUpdateOnShow, so the next
 * visible resume refetches instead of reusing the cache.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.adapters.PoshBundleLikesAdapter;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsPresentation;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.MyLikes;
import com.dravador.data_model.models.PMData;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.notifications.ListingNotificationHandler;
import com.dravador.notifications.ListingNotificationManager;
import com.dravador.notifications.PMNotificationManager;
import com.dravador.ui.PMActivity;
import com.dravador.ui.PMContainerActivity;
import com.dravador.ui.customviews.ListingsFilterWidget;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.LikeActionHelper;
import com.dravador.utils.ListingLongPressActionPopupHelper;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.SearchFilterModel;
import com.dravador.utils.event_tracking.EventProperties;

import java.util.HashMap;
import java.util.Map;

public class PoshBundleLikesFragment extends PMFilterableFragment implements ListingNotificationHandler {

    private PMRecyclerView recyclerView;
    private PoshBundleLikesAdapter adapter = null;
    private MyLikes myLikes = null;
    /**
     * Set when a scroll-end page request starts and cleared at the top of every response callback,
     * so scroll end never starts a second page while one is pending.
     */
    private boolean isPaginationPending = false;
    /**
     * Identity-only sentinel used as the loading footer row. Each successful response removes it
     * before it may be re-added, so it is never in the list twice.
     */
    Object footerObject = new Object();
    String sellerId;
    String buyerId;
    String sellerUsername;
    String buyerUsername;
    String boxId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        if (arg != null) {
            sellerId = arg.getString("SELLER_ID");
            buyerId = arg.getString("BUYER_ID");
            sellerUsername = arg.getString("SELLER_USER_NAME");
            buyerUsername = arg.getString("BUYER_USER_NAME");
            boxId = arg.getString("BUNDLE_ID");
        }
        ListingNotificationManager.getListingNotificationManager().registerListingMessageHandler(this);
        // adapterHelper is a field initializer, so it is already set here. The adapter must exist
        // before onCreateView, because setupView configures it.
        adapter = new PoshBundleLikesAdapter(this, adapterHelper, homeDomain, getViewingDomain());
        // Starts as stale, so the first visible resume goes to the server rather than to the null
        // cache.
        bUpdateOnShow = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.posh_bundle_likes_fragment, container, false);
        setupView(v);
        return v;
    }

    @Override
    protected void pullParametersFromState(Bundle savedInstanceState) {
        // Runs only on a fresh start: it reuses a filter model stored in fragment data, or else
        // builds a default one that requests these facets. When restoring from saved state,
        // nothing is set here.
        if (savedInstanceState == null) {
            SearchFilterModel savedSearchModel = (SearchFilterModel) getFragmentDataOfType(SearchFilterModel.class);
            if (savedSearchModel != null) {
                isFilterApplied = true;
                getFilterManager().setSearchModel(savedSearchModel);
            } else {
                SearchFilterModel newModel = new SearchFilterModel();
                newModel.setFacet("category_v2");
                newModel.setFacet("category_feature");
                newModel.setFacet("color");
                newModel.setFacet("size");
                newModel.setFacet("brand");
                newModel.setFacet("department");
                newModel.setSearchTrigger("mlk");
                // A seller id counts as an applied filter even when no facet is chosen.
                if (!TextUtils.isEmpty(sellerId)) {
                    isFilterApplied = true;
                }
                getFilterManager().setSearchModel(newModel);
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

    @Override
    public void onPMResume() {
        super.onPMResume();
        // Loads only while the fragment is visible to the user. Clearing the flag afterwards makes
        // later resumes reuse myLikes until a notification marks it stale again.
        if (getUserVisibleHint()) {
            setupMyLikesList();
            bUpdateOnShow = false;
        }
    }

    private void setupView(View v) {
        PMRecyclerView rv = (PMRecyclerView) v.findViewById(R.id.likes_recycler_view);
        recyclerView = rv;
        recyclerView.setup(adapter, new OnScrollStateListener() {
            @Override
            public void onScrollEnd() {
                // Skips the request while a page is pending, before any first page exists, or when
                // the last response had no next-page value, meaning the end was reached.
                if (!isPaginationPending) {
                    if (myLikes != null && myLikes.getNextPageMaxValue() != null) {
                        isPaginationPending = true;
                        getMyLikes(true);
                    }
                }
            }

            @Override
            public void onScrollDown(int dx, int dy) {
            }

            @Override
            public void onScrollUp(int dx, int dy) {
            }
        });
        // Two columns; spanSizeLookup lets the footer take both.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 2);
        glm.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(glm);
        filterWidget = (ListingsFilterWidget) v.findViewById(R.id.filterWidget);
        filterWidget.setOwnerFragment(this);
        adapter.setBuyerId(buyerId);
        adapter.setLongClickListener(listingLongPressListener);
        adapter.setClosetLinkClickListener(closetLinkClickListener);
        adapter.setLikeListener(likeListener);
        adapter.setAddToBoxListener(addToBundleListener);
        Map<String, String> empty = new HashMap<>();
        // For the buyer, the closet link is shown and the empty message names the seller. For
        // anyone else, the message names the buyer and the link is hidden.
        if (PMApplicationSession.GetPMSession().getUserId().equals(buyerId)) {
            adapter.setShowClosetLink(true);
            empty.put("MESSAGE", String.format(getString(R.string.poshbox_likes_empty_buyer_message), sellerUsername));
            empty.put("USER_NAME", sellerUsername);
        } else {
            empty.put("MESSAGE", String.format(getString(R.string.poshbox_likes_empty_seller_message), buyerUsername));
            adapter.setShowClosetLink(false);
        }
        adapter.setEmptyData(empty);
    }

    @Override
    public void onPause() {
        super.onPause();
        PMNotificationManager.getNotificationManager().unregisterAllEvents(this);
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar(R.layout.actionbar_common);
        if (PMApplicationSession.GetPMSession().getUserId().equals(buyerId)) {
            setTitle(getString(R.string.mylikes_bundle_title_buyer_format, sellerUsername));
        } else {
            setTitle(getString(R.string.mylikes_bundle_title_seller_format, buyerUsername));
        }
    }

    @Override
    public void filterContent() {
        // Resets paging without fetching; fireSearch does the fetch. Dropping myLikes also makes
        // any pending append response be discarded in the callback check.
        getFilterModel().clearNextPageId();
        myLikes = null;
        if (filterWidget.getAppliedFilterCount() > 0 || getFilterManager().isCreatorIdSet()) {
            isFilterApplied = true;
        } else {
            isFilterApplied = false;
        }
    }

    public void fireSearch() {
        ((PMContainerActivity) getLifecycleActivity()).closeDrawer();
        getMyLikes(false);
    }

    public SearchFilterModel getFilterModel() {
        return getFilterManager().getSearchModel();
    }

    /**
     * append=false shows a progress dialog and replaces all content. append=true first copies
     * myLikes' next-page value into the filter model so the request string asks for the following
     * page. That requires myLikes to be non-null, which the scroll guard ensures.
     */
    private void getMyLikes(boolean append) {
        if (!append) {
            showProgressDialogWithMessage(getResources().getString(R.string.loading));
        } else {
            getFilterModel().setNextPageId(myLikes.getNextPageMaxValue());
        }
        String requestString = searchManager.getSearchRequestString(append);

        PMApiV2.getMyLikesBoxFiltered(buyerId, sellerId, boxId, requestString, 20, response -> {
            hideProgressDialog();
            isPaginationPending = false;
            // A filter dropped myLikes while this page was pending; the page no longer applies.
            if (append && myLikes == null) {
                return;
            }
            if (!response.hasError()) {
                adapter.setShowEmptyContent(true);
                // The footer is removed and its removal announced, then re-added only if this page
                // reports a next page. The re-added footer is covered by the range insert or by
                // notifyDataSetChanged below.
                int index = adapter.getFooterObjectPosition(footerObject);
                if (index != -1) {
                    adapter.removeFooterItem(footerObject);
                    adapter.notifyItemRemoved(index);
                }
                if (!TextUtils.isEmpty(((MyLikes) response.data).getNextPageMaxValue())) {
                    adapter.addFooterItem(footerObject);
                }

                if (append) {
                    // Header and content count before appending, i.e. the position of the first new row.
                    int dataAt = adapter.headerCount() + adapter.contentCount();
                    myLikes.append((PMData) response.data);
                    adapter.appendContent(((MyLikes) response.data).getData());
                    // When not visible, the inserted range is not announced here.
                    if (isFragmentVisible()) {
                        adapter.notifyItemRangeInserted(dataAt, adapter.getItemCount() - dataAt);
                    }
                } else {
                    myLikes = (MyLikes) response.data;
                    adapter.setContent(myLikes.getData());
                    adapter.notifyDataSetChanged();
                }
                // Facets are taken from myLikes after the replace or merge, for the filter widget
                // to use.
                saveFacetLists(myLikes.getFacets());
            } else {
                // Errors are shown only while visible and are otherwise dropped.
                // isPaginationPending was already cleared, so scrolling can try the page again.
                if (isFragmentVisible()) {
                    ActionErrorContext errorContext = new ActionErrorContext(
                            response.apiError,
                            ActionErrorContext.ActionContext.LOAD_MY_LIKES,
                            PMApplication.getContext().getString(R.string.error_load_my_likes));
                    showError(errorContext);
                }
            }
        });
    }

    private void setupMyLikesList() {
        // Rebinds cached data only when it isn't marked stale. Otherwise it fetches, but only for
        // a logged-in session; logged out, nothing loads.
        if (!bUpdateOnShow && myLikes != null) {
            recyclerView.setListData(myLikes.getData());
            recyclerView.updateList();
        } else {
            if (PMApplicationSession.GetPMSession().isLoggedIn()) {
                getMyLikes(false);
            }
        }
    }

    /**
     * Each section's view type is its layout id, so the adapter can inflate rows by type. Headers
     * use type 0.
     */
    private PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper =
            new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
                @Override
                public int getHeaderViewType(int i) {
                    return 0;
                }

                @Override
                public int getContentViewType(int i) {
                    return R.layout.listing_summary_item;
                }

                @Override
                public int getFooterViewType(int i) {
                    return R.layout.feed_list_footer_loading;
                }

                @Override
                public int getEmptyViewType(int i) {
                    return R.layout._dressing_room_my_likes_empty;
                }
            };

    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // The loading footer spans the full row
            if (adapter.headerCount() + adapter.contentCount() == position) {
                return 2;
            } else {
                return 1;
            }
        }
    };

    /**
     * Adding a listing to the bundle closes this screen.
     */
    private BundleActionHelper.Listener addToBundleListener = (s, m) -> {
        getParentActivity().finishFragment(this);
    };

    private View.OnLongClickListener listingLongPressListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // The row's ListingSummary is read from the view tag under R.id.DATA. The popup is
            // scoped to this bundle, buyer and seller.
            ListingSummary s = (ListingSummary) v.getTag(R.id.DATA);
            ListingLongPressActionPopupHelper popupHelper =
                    new ListingLongPressActionPopupHelper(PoshBundleLikesFragment.this, s, boxId);
            popupHelper.setBuyerId(buyerId);
            popupHelper.setSellerId(sellerId);
            popupHelper.launchListingPopup();
            return true;
        }
    };

    private View.OnClickListener closetLinkClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Bundle b = new Bundle();
            // The seller id is passed under the NAME key to open that seller's closet.
            b.putString("NAME", sellerId);
            ((PMActivity) getLifecycleActivity()).launchFragment(b, ClosetContainerFragment.class, null);
        }
    };

    private LikeActionHelper.Listener likeListener = new LikeActionHelper.Listener() {
        @Override
        public void liked(int position) {
            adapter.notifyItemChanged(position);
        }

        @Override
        public void unliked(int position) {
            // When the viewer is the seller, an unliked listing stays and its row is only redrawn.
            // For anyone else, it leaves the list, and the rows after it are rebound because their
            // positions shift.
            if (PMApplicationSession.GetPMSession().getUserId().equals(sellerId)) {
                adapter.notifyItemChanged(position);
            } else {
                adapter.removeContent(position);
                adapter.notifyItemRemoved(position);
                adapter.notifyItemRangeChanged(position, adapter.getItemCount());
            }
        }
    };

    @Override
    public void likeListing(String listerId, String listingId, boolean like) {
        // A like change or deletion elsewhere only marks the list stale; the next visible resume
        // refetches it. The comment, update and new-listing events below are ignored.
        bUpdateOnShow = true;
    }

    @Override
    public void deleteListing(String listingId) {
        bUpdateOnShow = true;
    }

    @Override
    public void addCommentToListing(String listerid, Comment c) {

    }

    @Override
    public void updateListing(ListingDetails d, ListingDetailsPresentation p) {

    }

    @Override
    public void newListingCreated() {

    }

    @Override
    public EventProperties getTrackingProperties() {
        EventProperties props = new EventProperties();
        // Lister, buyer and bundle ids are reported only for a logged-in viewer who isn't the
        // seller. The bundle id is added only when it is non-empty.
        if (PMApplicationSession.GetPMSession().isLoggedIn() &&
                !PMApplicationSession.GetPMSession().getUserId().equals(sellerId)) {
            props.put("lister_id", this.sellerId);
            props.put("buyer_id", PMApplicationSession.GetPMSession().getUserId());
            if (!TextUtils.isEmpty(boxId)) {
                props.put("bundle_id", boxId);
            }
        }

        return props;
    }

    @Override
    public String getTrackingScreenName() {
        String name;
        // Uses the same condition as getTrackingProperties: a non-seller, logged-in viewer is
        // tracked as my_likes, and everyone else as likes_seller.
        if (PMApplicationSession.GetPMSession().isLoggedIn() &&
                !PMApplicationSession.GetPMSession().getUserId().equals(sellerId)) {
            name = "my_likes";
        } else {
            name = "likes_seller";
        }
        return name;
    }

    @Override
    public String getTrackingLabel() {
        return "listing_user_likes_screen";
    }
}
