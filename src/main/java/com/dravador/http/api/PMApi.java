/*
 * Static facade of the older screens' API calls: each builds one Retrofit call from the services
 * of NetworkServiceProvider (set up by PMApiV2.init) and runs it on its own client, which hands the
 * outcome to the handler on the main thread. Calls PMApiV2 also has go through PMApiV2.
 */
package com.dravador.http.api;

import com.dravador.data_model.models.BrandShareMessageContainer;
import com.dravador.data_model.models.ListingSummaryCollection;
import com.dravador.data_model.models.PMOfferContainer;
import com.dravador.data_model.models.PartyEvent;
import com.dravador.data_model.models.Referral;
import com.dravador.data_model.models.inner_models.ShortUrl;
import com.dravador.http.api.v2.NetworkServiceProvider;
import com.dravador.http.api.v2.PMApiV2;
import com.dravador.http.core.v2.PMRetrofitAsyncExecutor;
import com.dravador.http.core.v2.PMRetrofitClient;

import java.util.HashMap;
import java.util.Map;

public class PMApi {

    /** Offer version the seller offer endpoint expects. */
    private static final int OFFER_API_VERSION = 3;

    private static final PMRetrofitClient apiClient = new PMRetrofitClient(new PMRetrofitAsyncExecutor());

    public static void getEvent(String eventId, PMApiResponseHandler<PartyEvent> handler) {
        PMApiV2.getEvent(eventId, handler);
    }

    public static void putGCMPushToken(String gcmToken, PMApiResponseHandler<Void> handler) {
        PMApiV2.putGCMPushToken(gcmToken, handler);
    }

    /** A page of the listings the user viewed last; a null maxId asks for the first page. */
    public static void getLastSeenListings(String userId, String maxId, int count,
                                           PMApiResponseHandler<ListingSummaryCollection> handler) {
        apiClient.execute(NetworkServiceProvider.PM_API_SERVICE.getLastSeenListings(userId, maxId, count), handler);
    }

    public static void releaseBundle(String orderId, PMApiResponseHandler<Referral> handler) {
        apiClient.execute(NetworkServiceProvider.PM_API_SERVICE.releaseBundle(orderId), handler);
    }

    /**
     * The seller's offer on the buyer's current bundle: the offer fields, with the native payment
     * methods JSON beside them.
     */
    public static void addSellerOfferToServer(Map<String, String> params, String paymentMap, String buyerId, String sellerId,
                                              PMApiResponseHandler<PMOfferContainer> handler) {
        Map<String, String> offer = new HashMap<>(params);
        apiClient.execute(NetworkServiceProvider.PM_API_SERVICE.addSellerOffer(buyerId, sellerId, offer, paymentMap, OFFER_API_VERSION), handler);
    }

    public static void getTinyUrlForListing(String listingId, PMApiResponseHandler<ShortUrl> handler) {
        apiClient.execute(NetworkServiceProvider.PM_API_SERVICE.getListingShortUrl(listingId), handler);
    }

    public static void getTinyURLForUser(String userId, PMApiResponseHandler<ShortUrl> handler) {
        apiClient.execute(NetworkServiceProvider.PM_API_SERVICE.getUserShortUrl(userId), handler);
    }

    public static void getBrandShareMessages(String canonicalName, PMApiResponseHandler<BrandShareMessageContainer> handler) {
        apiClient.execute(NetworkServiceProvider.PM_API_SERVICE.getBrandShareMessages(canonicalName), handler);
    }
}
