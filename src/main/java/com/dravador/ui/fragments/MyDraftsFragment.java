/*
 * Shows the signed-in user's draft listings in a two-column grid, and when a draft is tapped it
 * either returns the draft's id to the caller or opens it in the editor, depending on a mode read
 * from the arguments. onCreate builds the adapter and reads MODE. onCreateView wires the recycler,
 * the grid layout manager and the click listener. onPMResume loads drafts from the API while the
 * fragment is user-visible. The resultsPassed flag links openDraft and handleBack, so that after a
 * draft has been returned a back press does not also send a cancel.
 */
package com.dravador.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.adapters.DraftListingsAdapter;
import com.dravador.data_model.adapters.PMRecyclerAdapter;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.ListingSummaryCollection;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMGlideImageViewOnClickListener;
import com.dravador.ui.customviews.PMRecyclerView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.ListingFlowType;
import com.dravador.utils.OnScrollStateListener;
import com.dravador.utils.event_tracking.Event;
import com.dravador.utils.event_tracking.EventProperties;
import com.dravador.utils.event_tracking.EventTrackingManager;

public class MyDraftsFragment extends PMFragment {
    public enum MODE {
        RETURN, FORWARD
    }
    /**
     * Set once a result has been passed back; handleBack sends a cancel only while this is still
     * false.
     */
    boolean resultsPassed = false;
    /**
     * Stays RETURN unless the arguments carry a MODE value; FORWARD opens drafts in the editor
     * instead of returning them.
     */
    MODE mode = MODE.RETURN;
    private PMRecyclerView recyclerView;
    private DraftListingsAdapter draftListingsAdapter;
    private ListingSummaryCollection draftListings;

    /**
     * Gives the adapter one fixed layout for each row kind, whatever the position.
     */
    private PMRecyclerAdapter.PMRecyclerAdapterHelper adapterHelper = new PMRecyclerAdapter.PMRecyclerAdapterHelper()
    {
        @Override
        public int getContentViewType(int position) {
            return R.layout.draft_listing_summary_item;
        }

        @Override
        public int getEmptyViewType(int position) {
            return R.layout._draft_listings_empty;
        }

        @Override
        public int getFooterViewType(int position) {
            return R.layout.feed_list_footer_loading;
        }
        @Override
        public int getHeaderViewType(int position) {
            return 0;
        }
    };

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Built in onCreate, which runs before onCreateView, so setupView can hand this same
        // adapter to the recycler.
        draftListingsAdapter = new DraftListingsAdapter(this,adapterHelper,homeDomain,getViewingDomain());
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("MODE")) {
                // The cast expects a MODE enum stored under the "MODE" key; if the key is absent,
                // the RETURN default stays.
                mode = (MODE)args.getSerializable("MODE");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.draft_listings_fragment, container, false);
        setupView(v);
        return v;
    }

    @Override
    public void onPMResume() {
        super.onPMResume();
        // Drafts reload on every resume, but only while getUserVisibleHint reports the fragment as
        // visible.
        if (getUserVisibleHint() == true) {
            setupMyDraftsList();
        }
    }

    @Override
    public void setTitle(int resourceId) {
        super.setTitle(resourceId);
    }

    @Override
    public boolean handleBack() {
        boolean rval = false;
        // Example: in RETURN mode the first back press sends RESULT_CANCELED with an empty intent
        // and returns true. A second press, or any press after a draft was picked, returns false.
        // In FORWARD mode it always returns false.
        if ((resultsPassed == false) && (mode == MODE.RETURN)) {
            resultsPassed = true;
            passBackResultsV2(Activity.RESULT_CANCELED, new Intent());
            rval = true;
        }
        return rval;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 142 from the launched activity is forwarded, and without data; every
        // other code is ignored.
        if (resultCode == 142) {
            passBackResultsV2(resultCode, null);
        }
    }

    public void setupMyDraftsList()
    {
        // With no logged-in session nothing is requested, and the list keeps whatever it already
        // shows.
        if (PMApplicationSession.GetPMSession().isLoggedIn()) {
            loadDrafts();
        }
    }

    public void loadDrafts()
    {
        showProgressDialogWithMessage(getResources().getString(R.string.loading));
        PMApiV2.getAllDrafts( response -> {
            // The progress dialog is hidden first, on both success and error.
            hideProgressDialog();
            if (!response.hasError()) {
                // The response list replaces the adapter content as a whole, and then every row is
                // redrawn.
                draftListings  = (ListingSummaryCollection)response.data;
                draftListingsAdapter.setContent(draftListings.getData());
                draftListingsAdapter.notifyDataSetChanged();
            } else {
                // A load error is shown only while the fragment is visible; otherwise it is
                // dropped and the list stays unchanged.
                if (isFragmentVisible()) {
                    showError(new ActionErrorContext(response.apiError, ActionErrorContext.ActionContext.LOAD_DRAFTS,response.apiError.getUserMessage()));
                }
            }
        });
    }

    public void setupView(View v)
    {
        setTitle("My Drafts");
        recyclerView = (PMRecyclerView) v.findViewById(R.id.draft_listings_recycler_view);
        // The scroll callbacks do nothing; the listener is passed only because setup takes one.
        OnScrollStateListener onScrollStateListener = new OnScrollStateListener() {
            @Override
            public void onScrollDown(int dx, int dy) {

            }
            @Override
            public void onScrollUp(int dx, int dy) {

            }
            @Override
            public void onScrollEnd() {

            }
        };
        recyclerView.setup(draftListingsAdapter, onScrollStateListener);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(),2);
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        recyclerView.setLayoutManager(gridLayoutManager);
        draftListingsAdapter.setDraftClickListener(draftClickListener);
        // Lets the adapter show the empty-drafts layout when the list has no items.
        draftListingsAdapter.setShowEmptyContent(true);
    }

    GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
        @Override
        public int getSpanSize(int position) {
            // The position just after the header and content rows is the loading footer, and it
            // spans both columns. For example, with 0 headers and 5 drafts, position 5 gets span 2
            // and positions 0 to 4 get span 1.
            if (draftListingsAdapter.headerCount() + draftListingsAdapter.contentCount() == position) {
                //Load More View
                return 2;
            }
            return 1;
        }
    };

    PMGlideImageViewOnClickListener draftClickListener = (view, data, position) -> {
        PMActivity context = (PMActivity) view.getContext();
        // The summary comes from the view's DATA tag, not from the data argument. A tap with no
        // summary or an empty id does nothing, and the click is tracked only after openDraft runs.
        ListingSummary summary = (ListingSummary) view.getTag(R.id.DATA);
        if ((summary != null) && !TextUtils.isEmpty(summary.getIdAsString())) {
            openDraft(summary.getIdAsString());
            EventProperties currentEventData = new EventProperties<String, Object>();
            currentEventData.put("listing_id", summary.getIdAsString());
            EventTrackingManager.getInstance().track("click",
                    Event.getActionObject("image", "listing"),
                    this.getEventScreenInfo(),
                    Event.merge(this.getEventScreenProperties(), currentEventData));
        }
    };

    public void openDraft(String listingId)
    {
        // FORWARD launches ListingEditorFragment in a new activity with the draft flow type and
        // the id, and this fragment receives its result through onActivityResult.
        if (mode == MODE.FORWARD) {
            PMActivity parentActivity = (PMActivity) requireActivity();
            Bundle flowData = new Bundle();
            flowData.putSerializable("flow_type", ListingFlowType.DRAFT_LISTING);
            flowData.putString("ID",listingId);
            parentActivity.launchFragmentInNewActivityForResult(flowData, ListingEditorFragment.class, null,this,0);
        } else {
            // RETURN wraps the id in a bundle under RETURNED_RESULTS and sets resultsPassed, so a
            // later back press does not send a cancel as well.
            Intent i = new Intent();
            Bundle args = new Bundle();
            args.putString("LISTING_ID", listingId);
            i.putExtra("RETURNED_RESULTS", args);
            resultsPassed = true;
            passBackResultsV2(Activity.RESULT_OK, i);
        }
    }

    @Override
    public String getTrackingScreenName() {
        return "my_drafts";
    }
}
