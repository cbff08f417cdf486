/*
 * Describes, as a closed set of subtypes, the input each bulk action needs, so a
 * BulkActionDataSource receives one PostBulkActionInfo type and narrows it to the subtype it
 * handles.
 */
package com.dravador.ui.fragments.bulkactions

import com.dravador.models.domains.Money
import com.dravador.models.listing.Id
import com.dravador.network.payload.myshoppers.SizeItemPayload

sealed class PostBulkActionInfo {
    data class AddLikesToBundleInfo(
        val buyerId: String,
        val sellerId: String
    ) : PostBulkActionInfo()

    /**
     * bundleId may be null here, while BundleOfferInfo requires one.
     */
    data class BundleCommentInfo(
        val comment: String,
        val bundleId: String?,
        val buyerId: String,
        val sellerId: String
    ) : PostBulkActionInfo()

    /**
     * Uses the domains Money type, unlike PostOfferInfo and PostPriceInfo; listingIdToSizeItems
     * keys size items by listing id string.
     */
    data class BundleOfferInfo(
        val offerAmount: Money,
        val bundleId: String,
        val sellerShippingDiscountId: Id?,
        val listingIdToSizeItems: Map<String, List<SizeItemPayload>>
    ) : PostBulkActionInfo()

    data class PostOfferInfo(
        val listingId: String,
        val offerAmount: com.dravador.data_model.models.Money
    ) : PostBulkActionInfo()

    data class PostPriceInfo(
        val listingId: String,
        val priceAmount: com.dravador.data_model.models.Money
    ) : PostBulkActionInfo()

    data class PostToFollowersInfo(
        val listingId: String
    ) : PostBulkActionInfo()

    data class PostToPartyInfo(
        val listingId: String
    ) : PostBulkActionInfo()
}
