/*
 * The older list adapter of listing summaries (MyLikesV2Fragment's PMListView): each cursor row
 * holds an ItemPair of two ListingSummary values (PMData.fillCursor pairs them) and shows as one
 * two-column grid row: cover shot, title, price, size and like/share buttons per listing, an
 * empty half hidden.
 */
package com.dravador.data_model.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravador.app.R;
import com.dravador.data_model.customcursors.CustomMatrixCursor;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.PMData;
import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.utils.ItemPair;
import com.dravador.utils.LikeActionHelper;
import com.dravador.utils.MoneyUtilsKt;
import com.dravador.utils.ShareActionHelper;

/**
 * Each cursor row becomes one inflated two-column layout: bindView pulls that row's pair out of
 * the data column and passes each side to bindListing, which fills or hides that half. The
 * fragment and home domain given at construction are shared by every half, for price and size text
 * and for the like and share helpers. One like listener serves all halves and redraws the whole
 * list after any like or unlike.
 */
public class ListingSummaryAdapterDeprecated extends CursorAdapter {

    /**
     * Supplies the viewing domain for size text and is the host the like and share helpers act
     * for.
     */
    private final PMFragment parentFragment;
    private final Domain homeDomain;

    /**
     * The flags go to CursorAdapter unchanged.
     */
    public ListingSummaryAdapterDeprecated(Context context, PMFragment fragment, Cursor cursor, int flags, Domain homeDomain) {
        super(context, cursor, flags);
        this.parentFragment = fragment;
        this.homeDomain = homeDomain;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.similar_listings_grid_row, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        CustomMatrixCursor matrixCursor = (CustomMatrixCursor) cursor;
        // The casts need a CustomMatrixCursor whose data column holds an ItemPair; any other
        // cursor or value throws ClassCastException.
        ItemPair<?> pair = (ItemPair<?>) matrixCursor.get(matrixCursor.getColumnIndex(PMData.DATA_COL));
        bindListing(view.findViewById(R.id.listingItemLeft), (ListingSummary) pair.getLeftItem());
        bindListing(view.findViewById(R.id.listingItemRight), (ListingSummary) pair.getRightItem());
    }

    private void bindListing(View half, ListingSummary summary) {
        // INVISIBLE rather than GONE, so an empty half still takes its space in the row layout.
        half.setVisibility(summary != null ? View.VISIBLE : View.INVISIBLE);
        if (summary == null) {
            return;
        }
        PMCovershotGlideImageView covershot = half.findViewById(R.id.covershotView);
        covershot.setListingId(summary.getIdAsString());
        // The small covershot is used when present, else the regular one.
        covershot.loadImage(summary.getSmallCovershot() != null ? summary.getSmallCovershot() : summary.getRegularCovershot());
        ((TextView) half.findViewById(R.id.listingTitleView)).setText(summary.getTitle());
        // A null price leaves the price text empty instead of formatting it.
        Money price = summary.getPriceMoney();
        ((TextView) half.findViewById(R.id.priceView)).setText(price != null ? MoneyUtilsKt.getWholeNumberDisplay(price, homeDomain) : "");
        ((TextView) half.findViewById(R.id.sizeView)).setText(summary.getSizeDisplayString(homeDomain, parentFragment.getViewingDomain()));
        // The position is -1 because the listener ignores it and redraws the whole list.
        LikeActionHelper.setLikeButton((ImageView) half.findViewById(R.id.likeButton), parentFragment, -1, summary, likeListener);
        ShareActionHelper.setShareButton((ImageView) half.findViewById(R.id.shareButton), parentFragment, -1, summary);
    }

    /**
     * notifyDataSetChanged makes the list rebind its visible rows, so each like button is set
     * again after a like or unlike.
     */
    private final LikeActionHelper.Listener likeListener = new LikeActionHelper.Listener() {
        @Override
        public void liked(int position) {
            notifyDataSetChanged();
        }

        @Override
        public void unliked(int position) {
            notifyDataSetChanged();
        }
    };
}
