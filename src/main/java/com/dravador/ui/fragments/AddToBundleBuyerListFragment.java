/*
 * Horizontal picker for choosing the buyer to whom a listing is added as a bundle. On resume it
 * loads recent direct-share users from DirectShareUsersController, fetching them from the server
 * first when none are cached. It then moves or inserts the most recent bundle buyer from the
 * screen stack at the front and shows the users behind one header item. Tapping the header hands
 * off to a people search in add-to-bundle mode. Tapping a user calls
 * BundleActionHelper.addToBundle, whose listener closes this fragment and, on success, opens the
 * bundle page.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravador.app.R;
import com.dravador.controllers.DirectShareUsersController;
import com.dravador.data_model.adapters.DirectShareUserListAdapter;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.models.DirectShareUser;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data.models.UserInteractions;
import com.dravador.data_model.models.inner_models.UserReference;
import com.dravador.http.api.PMApiError;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.ScreenStackEntry;

import java.util.ArrayList;
import java.util.List;

public class AddToBundleBuyerListFragment extends PMFragment {

    /**
     * Listing to bundle, read from the fragment data only on first creation; if it is null,
     * onResume closes the fragment.
     */
    private ListingSummary listingSummary;
    private PMRecyclerView directShareRecyclerView;
    /**
     * Rows shown in the list; populateDirectShareUserList appends to it without clearing it first.
     */
    List<DirectShareUser> directShareUserList = new ArrayList<>();
    /**
     * Placeholder used as the single header item, which sits at position 0, the position the click
     * listener treats as the search entry.
     */
    Object headerObject = new Object();
    private DirectShareUserListAdapter adapter;

    /**
     * Gives content rows the circular-image layout and the header the search-item layout; footers
     * and empty views get 0.
     */
    PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
        @Override
        public int getContentViewType(int itemPosition) {
            return R.layout.feed_item_mifu_slider_circular_image_holder_v2;
        }

        @Override
        public int getHeaderViewType(int headerNumber) {
            return R.layout._search_bggray_circular_item_v2;
        }

        @Override
        public int getFooterViewType(int footerNumber) {
            return 0;
        }

        @Override
        public int getEmptyViewType(int emptyViewNumber) {
            return 0;
        }
    };

    View.OnClickListener directShareUserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The row position is read from the view's ITEM_POSITION tag and then checked against
            // the adapter's header and content ranges.
            int position = (int) view.getTag(R.id.ITEM_POSITION);
            if (adapter.isHeader(position)) {
                // Only the header at position 0 has an action, which opens the people search.
                switch (position) {
                    case 0:
                        launchPeopleSearch();
                        break;
                }
            } else if (adapter.isContent(position)) {
                // Adds the listing to a bundle for the tapped user's id and reports the outcome to
                // addToBundleListener.
                DirectShareUser user = (DirectShareUser) adapter.getItem(position);
                String buyerId = user.getUserId();
                BundleActionHelper.addToBundle(AddToBundleBuyerListFragment.this, buyerId, listingSummary, addToBundleListener);
            }

        }
    };

    private BundleActionHelper.Listener addToBundleListener = new BundleActionHelper.Listener() {
        @Override
        public void success(ListingSummary summary, String bundleId) {
            // The activity is taken before this fragment is finished and is then used to open the
            // bundle page for the returned bundle id and the summary's user id.
            PMActivity activity = getParentActivity();
            activity.finishFragment(AddToBundleBuyerListFragment.this);
            BundleActionHelper.launchBundlePage(activity, bundleId, summary.getUserId());
        }

        @Override
        public void onFailure() {
            // On failure the fragment is closed only while it is still visible, so a late callback
            // does not finish a fragment that is already gone.
            if (isFragmentVisible()) {
            getParentActivity().finishFragment(AddToBundleBuyerListFragment.this);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation listingSummary is not restored here and stays null, so onResume finishes
        // the fragment.
        if (savedInstanceState == null) {
            listingSummary = (ListingSummary) getFragmentDataOfType(ListingSummary.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view returned by the base class is not used; this layout is inflated and wired up by
        // setupView instead.
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.add_to_bundle_buyer_list, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no listing there is nothing to bundle, so the fragment closes itself.
        if (listingSummary != null) {
            setupDirectShareUserList();
        } else {
            getParentActivity().finishFragment(this);
        }
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar();
        getToolbar().hide();
    }

    public void setupView(View v) {
        directShareRecyclerView = (PMRecyclerView) v.findViewById(R.id.direct_share_user_list_recycler_view);
        // Users are laid out in a single horizontal row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        directShareRecyclerView.setLayoutManager(layoutManager);
        adapter = new DirectShareUserListAdapter(getContext(), adapterHelper);
        adapter.setUserItemClickListener(directShareUserClickListener);
        // The click listener is attached before the recycler view is set up with the adapter.
        directShareRecyclerView.setup(adapter, null);
    }

    private void launchPeopleSearch() {
        // The activity is kept before this fragment finishes. UserListV2Fragment then opens in
        // ADD_TO_BUNDLE_MODE with the listing, and its result goes to this fragment's own target
        // fragment, because this one is already finished.
        PMActivity activity = (PMActivity) getActivity();
        activity.finishFragment(this);
        Bundle b = new Bundle();
        b.putString("MODE", UserListV2Fragment.USER_LIST_MODE.ADD_TO_BUNDLE_MODE.name());
        activity.launchFragmentForResult(b, UserListV2Fragment.class, listingSummary, getPMTargetFragment(), 138);
    }

    private void setupDirectShareUserList() {
        // Loading happens only while the adapter is empty, so resuming again does not append the
        // users a second time.
        if (adapter.getItemCount() == 0) {
            // With no cached interactions the controller fetches them first. Success and error
            // both go on to populate the list, which does nothing if the data is still null, and
            // both skip the work once the fragment is no longer visible.
            if (DirectShareUsersController.getDirectShareUsersController().getUserInteractions() == null) {
                DirectShareUsersController.getDirectShareUsersController().getDirectShareUsersFromServer(new DirectShareUsersController.DirectShareLoadCompletionListener() {
                    @Override
                    public void success() {
                        if (isFragmentVisible()) {
                            populateDirectShareUserList();
                        }
                    }

                    @Override
                    public void error(PMApiError error) {
                        if (isFragmentVisible()) {
                            populateDirectShareUserList();
                        }
                    }
                });
            } else {
                populateDirectShareUserList();
            }
        }
    }

    private void populateDirectShareUserList() {
        UserInteractions relatedList = DirectShareUsersController.getDirectShareUsersController().getUserInteractions();
        // Null interactions leave the list as it is, and nothing is shown.
        if (relatedList != null) {
            List<UserReference> related = relatedList.getData();
            DirectShareUser duser;
            for (int i = 0; i < related.size(); i++) {
                UserReference user = related.get(i);
                // Null entries are skipped, but indexInSourceList keeps the original index: for a
                // source of [A, null, B], A gets 0 and B gets 2.
                if (user != null) {
                    duser = new DirectShareUser();
                    duser.user = user;
                    duser.indexInSourceList = i;
                    duser.inSourceList = true;
                    directShareUserList.add(duser);
                }
            }
            // The most recent bundle buyer is looked up in the screen stack held in
            // newScreenStack.
            Bundle buyerInfo = ScreenStackEntry.getMostRecentBundleBuyerInfoInStack(newScreenStack);
            // Without a recycler view the list is filled but neither adjusted nor shown.
            if (directShareRecyclerView != null) {
                if(buyerInfo != null) {
                    adjustDirectShareList(buyerInfo);
                }
                updateDirectShareUI();
            }
        }
    }

    private void adjustDirectShareList(Bundle buyerInfo) {
        String buyer_id = buyerInfo.getString("BUYER_ID");
        String buyer_user_name = buyerInfo.getString("BUYER_USER_NAME");
        String buyer_image_url = buyerInfo.getString("IMAGE_URI");
        boolean found = false;
        // Both BUYER_ID and BUYER_USER_NAME are required; the image URI may be null.
        if (buyer_id != null && buyer_user_name != null) {
            // A buyer already in the list is moved to the front and the others keep their order:
            // for [A, B, C] with buyer C, the list becomes [C, A, B].
            for (int i = 0; i < directShareUserList.size(); i++) {
                DirectShareUser currentUser = directShareUserList.get(i);
                if (currentUser.getUserId().equals(buyer_id)) {
                    found = true;
                    directShareUserList.remove(i);
                    directShareUserList.add(0, currentUser);
                    break;
                }
            }
            // if not found in the directShareUserList, create a DirectShareUser and add it to the top of the list.
            if (!found) {
                // A buyer missing from the list is built from the stored id, image and name,
                // marked as outside the source list, and put first.
                UserReference mostRecentUserInfo = new UserReference();
                mostRecentUserInfo.setUserId(buyer_id);
                mostRecentUserInfo.setPictureUrl(buyer_image_url);
                mostRecentUserInfo.setDisplayHandle(buyer_user_name);
                DirectShareUser mostRecentDirectShareUser = new DirectShareUser();
                mostRecentDirectShareUser.user = mostRecentUserInfo;
                mostRecentDirectShareUser.inSourceList = false;
                directShareUserList.add(0, mostRecentDirectShareUser);
            }
        }
    }

    private void updateDirectShareUI() {
        // The header is added only once, and later updates reuse it.
        if (adapter.headerCount() == 0) {
            adapter.addHeaderItem(headerObject);
        }
        // The whole list is handed to the recycler view, which is then refreshed.
        directShareRecyclerView.setListData(directShareUserList);
        directShareRecyclerView.updateList();
    }

    @Override
    public String getTrackingScreenName() {
        return "buyer_list";
    }
}
