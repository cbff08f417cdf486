/*
 * Prepares an offer checkout for a bundle of listings. The constructor starts a fresh PMOffer, and
 * beginCheckoutForBundleOffer stores the bundle, counts its items, keeps its first listing, copies
 * each product's sizes into the offer and then shows the offer form. The display, price, count,
 * image and seller getters all read the stored bundle, so they depend on that call having run. The
 * buyer is the current session user, and releaseOrder asks the server to release the offer's
 * order.
 */
package com.dravador.utils;

import android.content.res.Resources;

import com.dravador.app.R;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.PMBundle;
import com.dravador.data_model.models.PMOffer;
import com.dravador.data_model.models.SizeRequest;
import com.dravador.http.api.PMApi;
import com.dravador.ui.fragments.PMFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BundleOfferFlowHandler extends BaseOfferFlowHandler {

    public BundleOfferFlowHandler(PMFragment callingFragment) {
        super(callingFragment);
        dravadorOrder = new PMOffer();
    }

    /**
     * The bundle must hold at least one listing, since its first element is read and an empty list
     * makes get(0) throw.
     */
    public void beginCheckoutForBundleOffer(PMBundle bundle) {
        this.bundle = bundle;
        bundleItemsCount = this.bundle.getList().size();
        listing = this.bundle.getList().get(0);
        // The product-to-sizes map goes into the offer before the form is shown.
        setSizes(bundle);
        showOfferForm();
        return;
    }

    @Override
    protected void setSizes(PMBundle bundle) {
        Map<String, ArrayList<SizeRequest>> pidMap = bundle.getListOfProductsWithSizes();
        dravadorOrder.setProducts(pidMap);
    }

    @Override
    public String getDisplayTitle() {
        List<ListingSummary> listings = bundle.getList();
        String displayTitle = "";
        if ((listings == null) || listings.size() == 0) {
            return displayTitle;
        }
        // With three listings, remaining is 2, so the plural string gets the first title and 2.
        // With one listing, remaining is 0 and the zero-count string gets only the title.
        int remaining = listings.size()-1;
        ListingSummary firstListing = listings.get(0);
        Resources res = PMApplication.getContext().getResources();
        if (remaining == 0) {
            displayTitle = String.format(res.getString(R.string.bundle_title_zero),firstListing.getTitle());
        } else {
            displayTitle = String.format(
                    res.getQuantityString(R.plurals.bundle_title_info, remaining),firstListing.getTitle(),remaining);
        }
        return displayTitle;
    }

    @Override
    public String getPriceDisplay() {
        return bundle.getFinalPriceAsString();
    }

    @Override
    public float getTotalPrice() {
        return bundle.getPrice().floatValue();
    }

    @Override
    public int getNoOfItems() {
        // A null list counts as zero items rather than failing.
        int items = 0;
        if (bundle.getList() == null) {
            return 0;
        } else {
            items = bundle.getList().size();
        }
        return items;
    }

    @Override
    public String getImageUrl() {
        // The first listing's cover stands for the whole bundle, so this needs a non-empty list.
        return bundle.getList().get(0).getSmallCovershot();
    }

    @Override
    public void seType() {
        // Subclasses replace this with their own type.
        currentType = TYPE.BUNDLE;
    }

    @Override
    public String getBuyerId() {
        return PMApplicationSession.GetPMSession().getUserId();
    }

    @Override
    public String getSellerId() {
        return bundle.getSellerId();
    }

    @Override
    public void releaseOrder() {
        // No response handler is passed, so the result of the release is not acted on here.
        PMApi.releaseBundle(dravadorOrder.getOrderId(), null);
    }
}
