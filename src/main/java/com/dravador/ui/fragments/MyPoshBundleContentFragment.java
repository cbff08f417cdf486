/*
 * Shows one user's bundles as a scrolling, paged list in a tab, in buy or sell mode. onCreate
 * reads the fragment arguments and configures the adapter. setupView wires scroll-end paging, row
 * clicks and pull-to-refresh. handleBoxesResponse either replaces the content or appends a page,
 * and keeps a loading footer row keyed by footerObject. isPaginationPending stops a second
 * next-page request from starting while one is already in flight. Tapping a row records a click
 * event with the parent's screen info, then opens the bundle screen.
 */
package com.dravador.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.data_model.adapters.MyPoshBundlesContentAdapter;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.models.MyPoshBundleContainer;
import com.dravador.data_model.models.PoshBundle;
import com.dravador.http.api.PMApiResponse;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.customviews.PMSwipeRefreshLayout;
import com.dravador.ui.listener.PMClickListener;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class MyPoshBundleContentFragment extends PMTabItemFragment {
    PMRecyclerView recyclerView;
    MyPoshBundlesContentAdapter adapter;
    /**
     * Falls back to BUY in onCreate when the arguments hold no MODE.
     */
    MyPoshBundlesContainerFragment.MODE currentMode;
    /**
     * Holds every page loaded so far, or null before the first response; onPMResume uses the null
     * check to choose between loading and just rebinding.
     */
    MyPoshBundleContainer myPoshBundleContainer;
    String userId;
    String userName;
    /**
     * Set in onCreate; launchBox reads its screen info for event tracking.
     */
    PMFragment parent;

    /**
     * Set when scrolling to the end starts a next-page load, and cleared as handleBoxesResponse
     * starts, whether or not the response has an error.
     */
    private boolean isPaginationPending = false;
    private boolean sellOnly = false;
    /**
     * Used only for its identity: the adapter finds and removes the footer row by this exact
     * reference, so it must stay the same instance.
     */
    private Object footerObject = new Object();

    /**
     * Maps each row kind to a layout resource id that also serves as the adapter's view type.
     */
    private PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper() {
        @Override
        public int getHeaderViewType(int sectionIndex) {
            return 0;
        }

        @Override
        public int getEmptyViewType(int sectionIndex) {
            return R.layout.empty_my_poshboxes;
        }

        @Override
        public int getContentViewType(int sectionIndex) {
            return R.layout.my_posh_bundle_content_item;
        }

        @Override
        public int getFooterViewType(int sectionIndex) {
            return R.layout.feed_list_footer_loading;
        }


    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getSerializable returns null when the key is missing, which the check below handles.
            currentMode = (MyPoshBundlesContainerFragment.MODE) args.getSerializable("MODE");
            userId = args.getString("USER_ID");
            sellOnly = args.getBoolean("SELL_ONLY");
            userName = args.getString("USER_NAME");
        }

        if (currentMode == null) {
            currentMode = MyPoshBundlesContainerFragment.MODE.BUY;
        }

        adapter = new MyPoshBundlesContentAdapter(getContext(), adapterHelper);
        adapter.setCurrentMode(currentMode);
        adapter.setSellOnly(sellOnly);
        adapter.setUserName(userName);
        // The cast requires the enclosing fragment to be a PMFragment.
        parent = (PMFragment) getParentFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        super.onCreateView(inflater, container, savedInstanceState);

        View v =  inflater.inflate(R.layout.my_poshbundle_content_fragment, container, false);
        setupView(v);

        return v;
    }

    @Override
    public void onPMResume() {
        super.onPMResume();

        // Only the tab the user can see loads or rebinds its data on resume.
        if (getUserVisibleHint()) {
            if (myPoshBundleContainer == null) {
                getMyBoxes(false);
            } else {
                updateView();
            }
        }
    }


    @Override
    public boolean fireOnResumeViewTracking() {
        return false;
    }

    private void setupView(View v) {

        // Create a vertical LinearLayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView = (PMRecyclerView) v.findViewById(R.id.bundle_index_list_view);
        pullToRefreshContainer = (PMSwipeRefreshLayout) v.findViewById(R.id.swipe_container);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setup(adapter, new OnScrollStateListener() {
            public void onScrollEnd() {
                // All three must hold: no page is in flight, the first page has arrived, and the
                // server gave a next-page marker. A null marker means the last page has been
                // reached.
                if (!isPaginationPending && myPoshBundleContainer != null &&
                        myPoshBundleContainer.getNextPageMaxValue() != null) {

                    isPaginationPending = true;
                    getMyBoxes(true);
                }
            }
            public void onScrollUp(int first, int last) {}
            public void onScrollDown(int first, int last) {}
        });

        // Connect the itemClickListener
        adapter.setItemClickListener(itemClickListener);

        // Setup swipe to refresh action
        pullToRefreshContainer.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh goes through the first-page path, so its response replaces the
                        // list rather than appending to it.
                        getMyBoxes(false);
                    }
                });

    }

    private void updateView() {
        // Rebinds the data already loaded, without making a request.
        adapter.setContent(myPoshBundleContainer.getData());
        adapter.notifyDataSetChanged();
    }

    private void getMyBoxes(boolean nextPage) {
        if (!nextPage) {
            // A first-page load shows the full-screen spinner; later pages rely on the footer row
            // instead.
            showLoadingSpinner();
        } else {
            String nextPageValue = null;
            if (myPoshBundleContainer != null) {
                nextPageValue = myPoshBundleContainer.getNextPageMaxValue();
            }
        }
    }

    private void handleBoxesResponse(PMApiResponse<MyPoshBundleContainer> response, boolean nextPage) {
        // Cleared before the error check so a failed page can be retried on the next scroll end.
        isPaginationPending = false;
        if (!response.hasError()) {
            adapter.setShowEmptyContent(true);
            // The position is taken before removal because notifyItemRemoved needs it; -1 means no
            // footer is shown.
            int footerPosition = adapter.getFooterObjectPosition(footerObject);

            if (isFragmentVisible()) {
                hideLoadingSpinner();
                if (footerPosition != -1) {
                    adapter.removeFooterItem(footerObject);
                    adapter.notifyItemRemoved(footerPosition);
                }

                // TextUtils.isEmpty treats null and "" alike, so the last page gets no footer row.
                if (!TextUtils.isEmpty(response.data.getNextPageMaxValue())) {
                    adapter.addFooterItem(footerObject);
                }

                if (!nextPage) {
                    // Replacing the container drops any older pages, so the next-page marker now
                    // comes from this response.
                    myPoshBundleContainer = response.data;
                    // Set the content for the first section
                    adapter.setContent(myPoshBundleContainer.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    // Captured before appending. For example, with 21 rows before and 10 new
                    // bundles, this calls notifyItemRangeInserted(21, 10).
                    int startPos = adapter.getItemCount();
                    // Keeps the container in step with the adapter so the next scroll end reads
                    // this page's marker.
                    myPoshBundleContainer.append(response.data);
                    adapter.appendContent(response.data.getData());
                    if (isFragmentVisible()) {
                        adapter.notifyItemRangeInserted(startPos,adapter.getItemCount() - startPos);
                    }
                }
            }

        } else {
            // Errors are shown only while visible, and the loaded data is left unchanged.
            if (isFragmentVisible()) {
                showError(new ActionErrorContext(response.apiError, null,
                        PMApplication.getContext().getString(R.string.error_default_message)));
            }
        }
    }
    private View.OnClickListener itemClickListener = new PMClickListener() {
        @Override
        public void onPMClick(View v) {
            // Expects the clicked row view to carry its PoshBundle in the R.id.DATA tag.
            final PoshBundle box = (PoshBundle) v.getTag(R.id.DATA);
            MyPoshBundleContentFragment.this.launchBox(box);
        }
    };

    private void launchBox(PoshBundle box) {
        String bundleId = box.getId();
        String buyerAccountId = box.getBuyerId();
        String sellerAccountId = box.getSellerId();
        EventProperties properties = new EventProperties();
        properties.put("bundle_id", bundleId);
        properties.put("buyer_id", buyerAccountId);
        properties.put("lister_id", sellerAccountId);
        // Merges the parent's screen properties with the bundle, buyer and lister ids, so the
        // event carries both.
        EventTrackingManager.getInstance().track("click", Event.getActionObject("button", "bundle"),
                parent.getEventScreenInfo(), Event.merge(parent.getEventScreenProperties(), properties));

        Bundle args = new Bundle();
        // Only the id is passed on; PoshBundleFragment receives it under "BUNDLE_ID".
        args.putString("BUNDLE_ID", bundleId);
        getParentActivity().launchFragment(args, PoshBundleFragment.class, null);
    }

}
