/*
 * Sends an offer on a listing to its likers through the repository, adding the seller shipping
 * discount and payment methods fixed at construction to each call.
 */
package com.dravador.ui.fragments.bulkactions

import com.dravador.data_model.models.SellerShippingDiscount
import com.dravador.repository.listing.ListingRepository

class MakeOffersDataSource(
    private val listingRepository: ListingRepository,
    private val nativePaymentMethods: String,
    private val sellerShippingDiscount: SellerShippingDiscount
) : BulkActionDataSource {

    override suspend fun postBulkAction(
        actionInfo: PostBulkActionInfo
    ) {
        // Any info other than an offer throws IllegalStateException before the request.
        check(actionInfo is PostBulkActionInfo.PostOfferInfo)
        listingRepository.addOfferToLikers(
            actionInfo.listingId,
            actionInfo.offerAmount,
            sellerShippingDiscount,
            nativePaymentMethods,
            true
        )
    }
}
