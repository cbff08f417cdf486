/*
 * Reports shopping events to the AppsFlyer SDK: wishlist likes, comments, searches, checkout
 * starts, cart adds and purchases. Every public tracker returns early when the session's
 * do-not-sell flag is set, so nothing is logged for those users. Listing-based events share one
 * attribute map built by getEventValueForTracking. Each caller then adds its own key (content
 * type, cart type or revenue) before logging the event against the application object.
 */
package com.dravador.utils;

import com.appsflyer.AppsFlyerLib;
import com.dravador.application.PMApplication;
import com.dravador.application.PMApplicationSession;
import com.dravador.data_model.models.Domain;
import com.dravador.data_model.models.ListingSummary;
import com.dravador.data_model.models.MetaItem;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerHelper {

    public static final String PM_EVENT_NAME_COMMENT = "comment";

    public static final String PURCHASE_TYPE_SINGLE_LISTING = "single";
    public static final String PURCHASE_TYPE_OFFER = "offer";
    public static final String CART_TYPE_PARAM_NAME = "cart_type";


    public static void trackListingLike(ListingSummary listing) {
        // The same do-not-sell check opens every public method here; keep it first in any new
        // tracker so no SDK call happens when the flag is set.
        if (PMApplicationSession.GetPMSession().getUserDoNotSellFlag()) return;

        PMApplication instance = PMApplication.getApplicationObject();
        AppsFlyerLib.getInstance().logEvent(instance, "af_add_to_wishlist", getEventValueForTracking(listing));
    }

    public static void trackComment(ListingSummary listing) {
        if (PMApplicationSession.GetPMSession().getUserDoNotSellFlag()) return;

        PMApplication instance = PMApplication.getApplicationObject();
        AppsFlyerLib.getInstance().logEvent(instance, PM_EVENT_NAME_COMMENT, getEventValueForTracking(listing));
    }

    public static void trackSearch(String query) {
        if (PMApplicationSession.GetPMSession().getUserDoNotSellFlag()) return;

        PMApplication instance = PMApplication.getApplicationObject();
        Map<String, Object> params = new HashMap<>();
        params.put("af_search", query);
        AppsFlyerLib.getInstance().logEvent(instance, "af_search", params);
    }

    public static void trackListingPurchaseInitiated(ListingSummary listing, String type) {
        if (PMApplicationSession.GetPMSession().getUserDoNotSellFlag()) return;

        PMApplication instance = PMApplication.getApplicationObject();
        Map<String, Object> params = getEventValueForTracking(listing);
        // getEventValueForTracking returns a fresh HashMap on each call, so adding the purchase
        // type here cannot leak into other events.
        params.put("af_content_type", type);
        AppsFlyerLib.getInstance().logEvent(instance, "af_initiated_checkout", params);
    }

    public static void trackAddToCart(ListingSummary listing, String cartType) {
        if (PMApplicationSession.GetPMSession().getUserDoNotSellFlag()) return;

        PMApplication instance = PMApplication.getApplicationObject();
        Map<String, Object> params = getEventValueForTracking(listing);
        params.put(CART_TYPE_PARAM_NAME, cartType);
        AppsFlyerLib.getInstance().logEvent(instance, "af_add_to_cart", params);
    }

    public static void trackPurchase(CheckoutFlowHandler handler, BigDecimal totalPrice) {
        if (PMApplicationSession.GetPMSession().getUserDoNotSellFlag()) return;

        PMApplication instance = PMApplication.getApplicationObject();
        // The listing comes from the checkout handler. If it is null, the event is still sent with
        // only af_revenue, because getEventValueForTracking returns an empty map for null.
        ListingSummary listingSummary = handler.getListingDetails();
        Map<String, Object> params = getEventValueForTracking(listingSummary);
        params.put("af_revenue", totalPrice);
        AppsFlyerLib.getInstance().logEvent(instance, "af_purchase", params);
    }

    /**
     * Builds a new mutable map of listing attributes; callers depend on it being mutable so they
     * can add their own keys.
     */
    private static Map<String, Object> getEventValueForTracking(ListingSummary listing) {
        Map<String, Object> params = new HashMap<>();
        // A null listing yields an empty map instead of an exception, so the event is still
        // logged, just without listing data.
        if (listing == null) return params;
        params.put("brand", listing.getBrand());
        params.put("category", listing.getCategoryLabel());
        List<MetaItem> subCategories = listing.getSubCategoryList();
        // Only the first subcategory's display text is sent; with a null or empty subcategory list
        // the key is left out entirely.
        if (subCategories != null && subCategories.size() > 0) {
            params.put("subcategory", subCategories.get(0).getDisplay());
        }
        params.put("af_content_id", listing.getIdAsString());

        Domain domain = listing.getOriginDomain();
        // Currency is added only when the listing has an origin domain, while af_price is always
        // put, even when the currency is missing.
        if (domain != null) {
            params.put("af_currency", domain.getCurrencyCode());
        }
        params.put("af_price", listing.getPriceValue());
        return params;
    }
}
