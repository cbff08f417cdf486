/*
 * The older, cursor-based listing screen (the listing given under "ID"): its cover shot, title,
 * price and description head a sticky list whose rows are the listing's comments, then its similar
 * listings two to a row (ListingDetailsStickyAdapter over a PMMergeCursor of those two cursors, in
 * that order). A reply opens the comment screen addressed to the commenter; a report opens the
 * report sheet and sends the picked reason. ListingDetailsModerationFragment builds on it.
 */
package com.dravador.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.application.PMApplicationSession;
import com.dravador.comment.CommentFragment;
import com.dravador.data_model.adapters.ListingDetailsStickyAdapter;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.customcursors.PMMergeCursor;
import com.dravador.data_model.models.ListingDetails;
import com.dravador.data_model.models.ListingDetailsPresentation;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.ListingSummaryCollection;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PMData;
import com.dravador.data_model.models.inner_models.Comment;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.http.api.v2.NetworkServiceProvider;
import com.dravador.ui.PMActivity;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMStickyListView;
import com.dravador.ui.model.ActionErrorContext;
import com.dravador.utils.ItemPair;
import com.dravador.utils.MoneyUtilsKt;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Everything shown depends on listingDetails, which stays null until the first fetch succeeds;
 * subclasses reach its state through the protected fields.
 */
public class ListingDetailsFragment extends PMFragment {

    /**
     * Request code for the report sheet, matched in onActivityResult.
     */
    private static final int REPORT_COMMENT = 144;

    protected String listingId;
    protected ListingDetails listingDetails;
    protected ListingDetailsPresentation presentation;
    protected PMStickyListView detailsListView;
    protected ListingDetailsStickyAdapter adapter;
    protected View headerView;
    protected View footerView;
    /** The similar listings shown under the comments, empty until they have loaded. */
    protected List<ListingSummary> similarListings = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments listingId stays null and goes to the fetch as is.
        if (getArguments() != null) {
            listingId = getArguments().getString("ID");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.listing_details_legacy, container, false);
        // The list, header, footer and adapter are built here so they exist before the fetch's
        // callback fills them.
        createAllViews(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view fetches the listing again.
        fetchListingDetails();
    }

    @Override
    public void setupToolbar() {
        super.setupToolbar(R.layout.listing_details_toolbar);
        // Called here with no listing loaded, so the edit button starts hidden; it runs again
        // after the fetch.
        setupActionBarNextActionButton();
    }

    @Override
    public String getTrackingScreenName() {
        return "listing_details";
    }

    /** The bar's share button always shows; the edit button only on the user's own listing. */
    protected void setupActionBarNextActionButton() {
        View actionBarView = getToolbar() != null ? getToolbar().getCustomView() : null;
        if (actionBarView == null) {
            return;
        }
        actionBarView.findViewById(R.id.shareButton).setVisibility(View.VISIBLE);
        actionBarView.findViewById(R.id.edit_button).setVisibility(isOwnListing() ? View.VISIBLE : View.GONE);
    }

    protected void createAllViews(View view) {
        detailsListView = view.findViewById(R.id.listing_details_sticky_list);
        // Inflated against the inner list view for its layout params but not attached; the sticky
        // list adds it as a header.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.listing_details_legacy_header, detailsListView.getActualListView(), false);
        // An empty FrameLayout serves as the list's footer.
        footerView = new FrameLayout(requireContext());
        detailsListView.addHeaderView(headerView);
        detailsListView.addFooterView(footerView);
        // The adapter starts with no cursor; updateCursorData supplies one.
        adapter = new ListingDetailsStickyAdapter(getContext(), this, null, 0, homeDomain);
        adapter.setParentListView(detailsListView);
        adapter.setListingType(ListingDetailsStickyAdapter.ListingType.SIMILAR);
        detailsListView.setAdapter(adapter);
    }

    protected void fetchListingDetails() {
        showProgressDialogWithMessage(getString(R.string.loading));
        PMApiV2.getListingDetails(listingId, null, response -> {
            // The progress dialog closes even if the fragment has detached meanwhile.
            hideProgressDialog();
            if (!isAdded()) {
                return;
            }
            if (response.hasError()) {
                showError(new ActionErrorContext(response.apiError, null, null, ActionErrorContext.Severity.HIGH, null, getString(R.string.error)));
                return;
            }
            // This also replaces listingId with the id the server returned.
            setListingDetails(response.data.getData());
            presentation = response.data.getPresentation();
            setupActionBarNextActionButton();
            // The first cursor build has only comments, since similarListings is still empty; the
            // similar listings fetch needs listingDetails, so it runs last.
            updateCursorData();
            updateView();
            fetchSimilarListings();
        });
    }

    private void fetchSimilarListings() {
        // A failed or empty answer is ignored, leaving the similar section empty.
        NetworkServiceProvider.LISTING_SERVICE.getSimilarListing(listingDetails.getIdAsString(), "true", "8")
                .enqueue(new Callback<ListingSummaryCollection>() {
                    @Override
                    public void onResponse(Call<ListingSummaryCollection> call, Response<ListingSummaryCollection> response) {
                        if (isAdded() && response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                            // The fetched list replaces the old one, and only the cursor is
                            // rebuilt; the header is left as it is.
                            similarListings = response.body().getData();
                            updateCursorData();
                        }
                    }

                    @Override
                    public void onFailure(Call<ListingSummaryCollection> call, Throwable t) {
                    }
                });
    }

    public void setListingDetails(ListingDetails listingDetails) {
        this.listingDetails = listingDetails;
        this.listingId = listingDetails.getIdAsString();
    }

    /**
     * Rebuilds the list's cursor: the comments (cursor 0), then the similar listings two to a row
     * (cursor 1), each its own section under a sticky label.
     */
    protected void updateCursorData() {
        String[] columns = {PMData.ID_COL, PMData.DATA_COL};
        CustomMatrixCursor comments = new CustomMatrixCursor(columns);
        if (listingDetails.comments != null) {
            for (Comment comment : listingDetails.comments) {
                comments.addRow(new Object[]{comment.id, comment});
            }
        }
        CustomMatrixCursor similar = new CustomMatrixCursor(columns);
        // Pairs step by two: five listings give rows (0,1), (2,3) and (4, null), with row ids 0, 2
        // and 4.
        for (int i = 0; i < similarListings.size(); i += 2) {
            ListingSummary right = i + 1 < similarListings.size() ? similarListings.get(i + 1) : null;
            similar.addRow(new Object[]{i, new ItemPair<>(similarListings.get(i), right)});
        }
        adapter.removeAllSections();
        // Section bounds are merged-cursor positions: three comments and two similar rows give
        // comments 0 to 2 and similar 3 to 4. With no comments the range is 0 to -1 and the
        // section is flagged empty.
        adapter.addSection(0, comments.getCount() - 1, comments.getCount() > 0, getString(R.string.comments), null);
        adapter.addSection(comments.getCount(), comments.getCount() + similar.getCount() - 1, similar.getCount() > 0,
                getString(R.string.similar_listings), null);
        // The merge order must match the section order above, comments first.
        adapter.changeCursor(new PMMergeCursor(new CustomMatrixCursor[]{comments, similar}));
    }

    /** Shows the listing in the list's header and sets up the bottom bar. */
    protected void updateView() {
        View view = getView();
        if (view == null) {
            // A callback that arrives after the view is gone draws nothing.
            return;
        }
        PMCovershotGlideImageView covershot = headerView.findViewById(R.id.covershotView);
        covershot.setListingId(listingDetails.getIdAsString());
        covershot.loadImage(listingDetails.getRegularCovershot());
        ((TextView) headerView.findViewById(R.id.listingTitleView)).setText(listingDetails.getTitle());
        Money price = listingDetails.getPriceMoney();
        ((TextView) headerView.findViewById(R.id.priceView)).setText(price != null ? MoneyUtilsKt.getWholeNumberDisplay(price, homeDomain) : "");
        ((TextView) headerView.findViewById(R.id.listing_description)).setText(listingDetails.getDescription());
        setupBottomBar();
    }

    /** The bottom bar (buy and offer actions) shows on another member's listing only. */
    protected void setupBottomBar() {
        View view = getView();
        if (view == null) {
            return;
        }
        // Hidden on the user's own listing.
        view.findViewById(R.id.listing_details_bottom_bar_layout).setVisibility(isOwnListing() ? View.GONE : View.VISIBLE);
    }

    private boolean isOwnListing() {
        // False until the listing has loaded or when it carries no user id.
        return listingDetails != null && listingDetails.getUserId() != null
                && listingDetails.getUserId().equals(PMApplicationSession.GetPMSession().getUserId());
    }

    /** Opens the comment screen of this listing addressed to the commenter (not to oneself). */
    public void replyToComment(String handle) {
        Bundle bundle = new Bundle();
        bundle.putString("ID", listingDetails.getIdAsString());
        // A handle equal to the user's own display handle, ignoring case, gets no reply prefix.
        if (handle != null && !handle.equalsIgnoreCase(PMApplicationSession.GetPMSession().getDisplayHandle())) {
            bundle.putString("REPLY_TO_HANDLE", "@" + handle);
        }
        ((PMActivity) requireActivity()).launchFragment(bundle, CommentFragment.class, listingDetails);
    }

    /** Opens the report sheet for the comment; its picked reason is sent in onActivityResult. */
    public void reportComment(Comment comment) {
        Bundle bundle = new Bundle();
        // The sheet is given the comment's id; onActivityResult reads the id back from the sheet's
        // results, not from here.
        bundle.putString("COMMENT_ID", comment.id);
        ((PMActivity) requireActivity()).launchAsDialog(bundle, CommentReportDialogFragment.class, null, this,
                REPORT_COMMENT, FRAGMENT_DIALOG_TYPE.FRAGMENT_DIALOG_TYPE_ACTION_SHEET);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The report is sent only when the sheet returns a RETURNED_RESULTS bundle holding a
        // reason.
        Bundle results = data != null ? data.getBundleExtra("RETURNED_RESULTS") : null;
        if (requestCode == REPORT_COMMENT && results != null && results.getString("SELECTED_REASON") != null) {
            PMApiV2.reportComment(listingDetails.getIdAsString(), results.getString("COMMENT_ID"),
                    results.getString("SELECTED_REASON"), response -> {
                        // Success is silent; an error shows only if the fragment is still
                        // attached.
                        if (response.hasError() && isAdded()) {
                            showError(new ActionErrorContext(response.apiError, null, null, ActionErrorContext.Severity.HIGH, null, getString(R.string.error)));
                        }
                    });
        }
    }
}
