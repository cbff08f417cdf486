/*
 * A seller's private offer to everyone who liked a listing, made in the offer form
 * (MakeOfferFragment, type OFFERS_FOR_LIKERS): the form shows the listing, its price and the
 * discounts the server allows for offers to likers, and the offer goes to the listing's likers
 * (PMApiV2.addOfferToLikers) rather than to one buyer.
 */
package com.dravador.utils;

import android.app.Activity;

import com.dravador.app.R;
import com.dravador.data_model.models.Money;
import com.dravador.data_model.models.OffersToLikers;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.ui.fragments.PMFragment;
import com.dravador.ui.model.ActionErrorContext;

import java.util.HashMap;
import java.util.Map;

public class PrivateOfferForLikersFlowHandler extends BaseOfferFlowHandler {

    /** Set once the offer went out, so leaving the form is no longer an abandoned flow. */
    private boolean flowCompleted;

    public PrivateOfferForLikersFlowHandler(PMFragment callingFragment) {
        super(callingFragment);
    }

    @Override
    public void seType() {
        currentType = TYPE.OFFERS_FOR_LIKERS;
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

    public boolean isFlowCompelted() {
        return flowCompleted;
    }

    /** The discounts (percentages) and rules the server sets for offers to likers. */
    public OffersToLikers getOfferToLikersOptions() {
        return FeatureManager.getGlobalFeatureManager().getOffersToLikersOptions();
    }

    /**
     * Sends the offer to the listing's likers: the amount and any shipping discount as JSON, the
     * other fields as they are; the listing's sizes are not part of it.
     */
    @Override
    protected void addProductToOffer(Map params) {
        Map<String, String> offer = new HashMap<>();
        for (Object key : params.keySet()) {
            Object value = params.get(key);
            if (value == null || "products".equals(key)) {
                continue;
            }
            offer.put(key.toString(), value instanceof String ? (String) value : StringUtils.toJson(value));
        }
        callingFragment.showProgressDialogWithMessage(callingFragment.getString(R.string.creating_offer));
        PMApiV2.addOfferToLikers(offer, listing.getIdAsString(), response -> {
            if (!callingFragment.isAdded()) {
                return;
            }
            callingFragment.hideProgressDialog();
            if (response.hasError()) {
                callingFragment.showError(new ActionErrorContext(response.apiError, null,
                        callingFragment.getString(R.string.error_process_offer), ActionErrorContext.Severity.HIGH));
                return;
            }
            flowCompleted = true;
            setupOfferData(response.data);
            OffersToLikers options = getOfferToLikersOptions();
            String message = options != null
                    ? callingFragment.getString(R.string.offers_for_likers_confirmation_message,
                            options.getMinimumSellerOfferDiscountPercentOrDefault().intValue(),
                            options.getOfferAmountThresholdDaysorDefault())
                    : callingFragment.getString(R.string.offer_confirmation_message);
            callingFragment.showAutoHideProgressDialogWithMessage(message, () -> {
                if (callingFragment.isFragmentVisible()) {
                    done(Activity.RESULT_OK, callingFragment);
                }
            });
        });
    }
}
