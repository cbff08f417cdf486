/*
 * A listing's cover shot. setListingId makes a tap open that listing's details screen (its ID in
 * the "ID" argument), unless a custom click listener takes the tap; the tap is tracked with the
 * label and screen set on the image.
 */
package com.dravador.ui.customviews;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.dravador.listing.details.ListingDetailsFragment;

public class PMCovershotGlideImageView extends PMGlideImageView {

    private String listingId;

    public PMCovershotGlideImageView(Context context) {
        super(context);
    }

    public PMCovershotGlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListingId(String listingId) {
        this.listingId = listingId;
        Bundle bundle = new Bundle();
        bundle.putString("ID", listingId);
        setBundleForDestinationFragment(bundle);
        setDestination(ListingDetailsFragment.class);
    }

    public String getListingId() {
        return listingId;
    }
}
