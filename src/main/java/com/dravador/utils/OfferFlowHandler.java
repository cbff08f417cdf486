/*
 * A buyer's offer on one listing (type LISTING): the offer screens show the listing's picture,
 * title and price, and the tracking names its seller and the signed-in buyer.
 */
package com.dravador.utils;

import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.Money;
import com.dravador.ui.fragments.PMFragment;

public class OfferFlowHandler extends BaseOfferFlowHandler {

    public OfferFlowHandler(PMFragment callingFragment, ListingSummary listing) {
        super(callingFragment);
        this.listing = listing;
    }

    @Override
    public void seType() {
        currentType = TYPE.LISTING;
    }

    @Override
    public String getImageUrl() {
        return listing.getSmallCovershot();
    }

    @Override
    public int getNoOfItems() {
        return 1;
    }

    @Override
    public Money getTotalPriceAmount() {
        return listing.getPriceMoney();
    }

    @Override
    public float getTotalPrice() {
        return getTotalPriceAmount().getValue().floatValue();
    }

    @Override
    public String getDisplayTitle() {
        return listing.getTitle();
    }

    @Override
    public String getSellerId() {
        return listing.getUserId();
    }

    @Override
    public String getBuyerId() {
        return PMApplicationSession.GetPMSession().getUserId();
    }
}
