/*
 * The actions offered by the long-press popup over a listing: like, unlike, share, comment, add to
 * or remove from the bundle.
 */
package com.dravador.ui.customviews;

import com.dravador.data_model.models.ListingSummary;

public interface ListingLongPressActionPopupListener {
    void likeListing(ListingSummary listing);

    void unlikeListing(ListingSummary listing);

    void shareListing(ListingSummary listing);

    void addToBundleListing(ListingSummary listing);

    void removeFromBundleListing(ListingSummary listing);

    void commentListing(ListingSummary listing);
}
