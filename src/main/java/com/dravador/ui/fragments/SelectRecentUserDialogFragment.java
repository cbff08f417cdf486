/*
 * Shows a horizontal strip of recent direct-share users and serves two modes: adding a listing to
 * a buyer's bundle, or tagging a person. onCreate reads the listing and the mode. onResume loads
 * recent users from DirectShareUsersController, fetching them from the server when none are
 * cached. The most recent bundle buyer found in the screen stack is moved or inserted at the
 * front, and the list is bound behind one search header. Tapping the header closes this screen and
 * opens people search. Tapping a user either returns that user's id and name (tag mode) or adds
 * the listing to that user's bundle through BundleActionHelper.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.dravador.ui.customviews.PMTextView;
import com.dravador.utils.BundleActionHelper;
import com.dravador.utils.ScreenStackEntry;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventTrackingManager;

import java.util.ArrayList;
import java.util.List;

public class SelectRecentUserDialogFragment extends PMFragment {

    /**
     * Refilled from scratch by populateDirectShareUserList; setupDirectShareUserList fills it
     * only while the adapter is empty.
     */
    List<DirectShareUser> directShareUserList = new ArrayList<>();
    /**
     * Placeholder item for the single header at position 0, whose click opens people search.
     */
    Object headerObject = new Object();

    private ListingSummary listingSummary;
    private PMRecyclerView directShareRecyclerView;
    private LinearLayout tagTextContainer;

    private DirectShareUserListAdapter adapter;

    private Mode currentMode = Mode.ADD_TO_BUNDLE; //default mode

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read only on first creation, so after a state restore the listing stays null and
        // onResume decides the path by mode alone.
        if (savedInstanceState == null){
            listingSummary = (ListingSummary)getFragmentDataOfType(ListingSummary.class);
        }
        final Bundle bundle = getArguments();
        if (bundle != null && bundle.getSerializable("MODE") != null) {
            currentMode = (Mode) bundle.getSerializable("MODE");
            currentMode = (currentMode == null) ? Mode.ADD_TO_BUNDLE : currentMode;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        Dialog d = super.onCreateDialog(savedInstance);

        //Hide the status bar when tag people dialog is launched
        if (currentMode == Mode.TAG_USER_CLOSET) {
            d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        return d;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        final View v = inflater.inflate(R.layout.add_to_bundle_buyer_list, container, false);
        setupView(v);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tag mode loads users without a listing. Add-to-bundle mode without a listing closes the
        // screen, since BundleActionHelper needs the listing.
        if (listingSummary != null) {
            setupDirectShareUserList();
        } else if (currentMode == Mode.TAG_USER_CLOSET) {
            setupDirectShareUserList();
        } else {
            getParentActivity().finishFragment(this);
        }
    }

    @Override
    public void setupToolbar () {
        super.setupToolbar();
        // The toolbar is hidden on this screen.
        getToolbar().hide();
    }

    public void setupView(View v){
        tagTextContainer = v.findViewById(R.id.tag_text_container);
        // The "tag people" caption is shown only in tag mode; in the other mode the container
        // keeps its layout visibility.
        if (currentMode == Mode.TAG_USER_CLOSET) {
            tagTextContainer.setVisibility(View.VISIBLE);
            PMTextView tagUsers = tagTextContainer.findViewById(R.id.tag_text);
            tagUsers.setText(com.dravador.resources.R.string.tag_people);
        }
        directShareRecyclerView = (PMRecyclerView)v.findViewById(R.id.direct_share_user_list_recycler_view);
        LinearLayoutManager directSharUserRecyclerViewManager = new LinearLayoutManager(getContext());
        directSharUserRecyclerViewManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        directShareRecyclerView.setLayoutManager(directSharUserRecyclerViewManager);
        // The adapter uses adapterHelper for view types and directShareUserClickListener for taps.
        adapter = new DirectShareUserListAdapter(getContext(),adapterHelper);
        adapter.setUserItemClickListener(directShareUserClickListener);
        directShareRecyclerView.setup(adapter, null);
    }

    @Override
    public String getTrackingScreenName() {
        if (currentMode == Mode.TAG_USER_CLOSET) {
            return "tag_people";
        }
        return "buyer_list";
    }


    /**
     * Maps positions to layouts: the header uses the circular search item and users use the
     * circular image holder. Empty and footer types are 0.
     */
    PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
        @Override
        public int getHeaderViewType(int headerPosition) {
            return R.layout._search_bggray_circular_item_v2;
        }

        @Override
        public int getEmptyViewType(int viewId) {
            return 0;
        }

        @Override
        public int getFooterViewType(int footerPosition) {
            return 0;
        }

        @Override
        public int getContentViewType(int contentPosition) {
            return R.layout.feed_item_mifu_slider_circular_image_holder_v2;
        }
    };

    View.OnClickListener directShareUserClickListener =  new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The adapter position comes from the view's ITEM_POSITION tag, and it decides between
            // header and content handling.
            final int position = (int) view.getTag(com.dravador.resources.R.id.ITEM_POSITION);

            if (adapter.isHeader(position)) {
                // Only the header at position 0 opens search; tag mode also tracks the click
                // first.
                if (position == 0) {
                    if (currentMode == Mode.TAG_USER_CLOSET) {
                        EventTrackingManager.getInstance().track("click",
                                Event.getActionObject("button", "search_people"),
                                getEventScreenInfo(),
                                getEventScreenProperties());
                    }
                    launchPeopleSearch();
                }
            } else if (adapter.isContent(position)) {
                if (currentMode == Mode.TAG_USER_CLOSET) {
                    EventTrackingManager.getInstance().track("click",
                            Event.getActionObject("button", "people"),
                            getEventScreenInfo(),
                            getEventScreenProperties());

                    // In tag mode the chosen user's id and display handle go back with UPDATE_UI
                    // true, through passBackResultsV2.
                    final String user_display_name = ((DirectShareUser) adapter.getItem(position)).getUserReference().getDisplayHandle();
                    final String user_id = ((DirectShareUser) adapter.getItem(position)).getUserId();

                    final Bundle bundle = new Bundle();
                    bundle.putString("USER_ID", user_id);
                    bundle.putString("USER_NAME", user_display_name);
                    bundle.putBoolean("UPDATE_UI", true);
                    Intent data = new Intent();
                    data.putExtras(bundle);

                    passBackResultsV2(Activity.RESULT_OK, data);
                } else {
                    String buyer_id = ((DirectShareUser) adapter.getItem(position)).getUserId();
                    // In bundle mode the tapped user is treated as the buyer; the result arrives
                    // in addToBundleListener.
                    BundleActionHelper.addToBundle(SelectRecentUserDialogFragment.this, buyer_id, listingSummary, addToBundleListener);
                }
            }
        }
    };

    private BundleActionHelper.Listener addToBundleListener = new BundleActionHelper.Listener() {
        @Override
        public void success(ListingSummary listing, String buyerId) {
            PMActivity parentActivity = getParentActivity();
            // This screen is closed before the bundle page for the buyer and the listing's user id
            // is opened.
            parentActivity.finishFragment(SelectRecentUserDialogFragment.this);
            BundleActionHelper.launchBundlePage (parentActivity,buyerId,listing.getUserId());
        }

        @Override
        public void onFailureConfirmation() {
            // On a failure this screen closes only while still visible.
            if (isFragmentVisible () ) {
                getParentActivity().finishFragment(SelectRecentUserDialogFragment.this);
            }
        }
    };


    private void launchPeopleSearch(){
        PMActivity parentActivity = (PMActivity)getActivity();
        // This screen is closed first. The search screen gets getPMTargetFragment as its target,
        // so its result reaches the screen that opened this picker, under request 184 in tag mode
        // or 138 otherwise.
        parentActivity.finishFragment(this);
        Bundle bundle = new Bundle();
        int requestCode;
        if (currentMode == Mode.TAG_USER_CLOSET) {
            bundle.putString("MODE", UserListV2Fragment.USER_LIST_MODE.ADD_TO_STORY_MODE.name());
            requestCode = 184;
        } else {
            bundle.putString("MODE", UserListV2Fragment.USER_LIST_MODE.ADD_TO_BUNDLE_MODE.name());
            requestCode = 138;
        }
        parentActivity.launchFragmentForResult(bundle, UserListV2Fragment.class, listingSummary, getPMTargetFragment(),requestCode);
    }

    private void setupDirectShareUserList () {
        // Once the header is added the adapter is never empty again, so later resumes don't load
        // or duplicate the list.
        if (adapter.getItemCount() == 0) {
            // The server is asked only when the controller has no cached interactions. Both
            // success and error run populate, which adds nothing if the interactions are still
            // null.
            if (DirectShareUsersController.getDirectShareUsersController().getUserInteractions() == null){
                DirectShareUsersController.getDirectShareUsersController().getDirectShareUsersFromServer(new DirectShareUsersController.DirectShareLoadCompletionListener() {
                    @Override
                    public void success() {
                        // The visibility check keeps a late server response from touching this
                        // screen once it is no longer shown.
                        if (isFragmentVisible()){
                            populateDirectShareUserList();
                        }
                    }

                    @Override
                    public void error(PMApiError error) {
                        if (isFragmentVisible()){
                            populateDirectShareUserList();
                        }
                    }
                });

            }
            else {
                populateDirectShareUserList();
            }
        }

    }

    private void populateDirectShareUserList () {
        final UserInteractions directShareUserInteractions = DirectShareUsersController.getDirectShareUsersController().getUserInteractions();
        if (directShareUserInteractions != null)
        {
            List<UserReference> users = directShareUserInteractions.getData();
            directShareUserList.clear();
            // Null references are skipped, but indexInSourceList keeps the server position. For
            // example, data [A, null, B] gives A index 0 and B index 2.
            for (int count = 0; count < users.size(); count++){
                UserReference userRef = users.get(count);
                if (userRef != null) {
                    DirectShareUser user = new DirectShareUser();
                    user.user = userRef;
                    user.indexInSourceList = count;
                    user.inSourceList = true;
                    directShareUserList.add(user);
                }
            }
            // The buyer of the most recent bundle screen in the stack, if any, is pinned to the
            // front.
            Bundle bundle = ScreenStackEntry.getMostRecentBundleBuyerInfoInStack(newScreenStack);
            // With no views yet the list is filled but not shown.
            if (directShareRecyclerView != null){
                if (bundle != null){
                    adjustDirectShareList(bundle);
                }
                updateDirectShareUI();
            }
        }

    }

    private void adjustDirectShareList (Bundle bundle ) {
        String  userId = bundle.getString("BUYER_ID");
        String  userName = bundle.getString("BUYER_USER_NAME");
        String imageUri = bundle.getString("IMAGE_URI");
        boolean buyerAlreadyInList = false;
        // Both the id and the name are needed. A buyer already in the list moves to the front, so
        // [A, B, C] with buyer C becomes [C, A, B]. Otherwise a new user is built from the
        // bundle's id, name and image and marked as not in the source list.
        if (userId != null && userName != null){
            for (int count = 0; count < directShareUserList.size(); count++){
                DirectShareUser usr = directShareUserList.get(count);
                if (usr.getUserId().equals(userId)){
                    directShareUserList.remove(count);
                    directShareUserList.add(0,usr);
                    buyerAlreadyInList = true;
                    break;
                }
            }
            if (!buyerAlreadyInList){
                UserReference userReference = new UserReference();
                userReference.setUserId(userId);
                userReference.setPictureUrl(imageUri);
                userReference.setDisplayHandle(userName);
                DirectShareUser usr = new DirectShareUser();
                usr.user = userReference;
                usr.inSourceList = false;
                directShareUserList.add(0,usr);
            }

        }

    }

    private void updateDirectShareUI (){
        // The header is added only once, however often this runs.
        if (adapter.headerCount() == 0) {
            adapter.addHeaderItem(headerObject);
        }
        directShareRecyclerView.setListData(directShareUserList);
        directShareRecyclerView.updateList();
    }

    /**
     * Read from the MODE argument in onCreate; ADD_TO_BUNDLE is the default.
     */
    public enum Mode {
        ADD_TO_BUNDLE,
        TAG_USER_CLOSET,
    }
}
