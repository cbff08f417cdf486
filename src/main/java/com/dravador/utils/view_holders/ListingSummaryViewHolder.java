/*
 * The views of one two-listing grid row (similar_listings_grid_row), left and right halves, kept
 * as the row's tag so that a recycled row is bound without looking its views up again.
 */
package com.dravador.utils.view_holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravador.ui.customviews.PMCovershotGlideImageView;
import com.dravador.ui.customviews.PMTextView;
import com.dravador.views.ListingStatusView;

public class ListingSummaryViewHolder {
    public RelativeLayout leftLayout;
    public PMCovershotGlideImageView covershotLeft;
    public ListingStatusView statusViewLeft;
    public TextView creatorTextViewLeft;
    public TextView titleViewLeft;
    public PMTextView nwtViewLeft;
    public TextView priceViewLeft;
    public TextView originalPriceViewLeft;
    public TextView sizeViewLeft;
    public View actionsContainerLeft;
    public ImageView likeButtonLeft;
    public ImageView addToBundleButtonLeft;
    public ImageView shareButtonLeft;

    public RelativeLayout rightLayout;
    public PMCovershotGlideImageView covershotRight;
    public ListingStatusView statusViewRight;
    public TextView creatorTextViewRight;
    public TextView titleViewRight;
    public PMTextView nwtViewRight;
    public TextView priceViewRight;
    public TextView originalPriceViewRight;
    public TextView sizeViewRight;
    public View actionsContainerRight;
    public ImageView likeButtonRight;
    public ImageView addToBundleButtonRight;
    public ImageView shareButtonRight;
}
