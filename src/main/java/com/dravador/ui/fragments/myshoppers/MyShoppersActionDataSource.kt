/*
 * Posts one shopper's step of a bulk action to the server and answers with the id of the bundle
 * it acted on: adding the shopper's likes to their bundle, sending a bundle offer, or commenting
 * on the bundle. The processing view model picks the source that matches the action it runs.
 */
package com.dravador.ui.fragments.myshoppers

import com.dravador.repository.v2.bundle.BundleRepository
import com.dravador.ui.fragments.bulkactions.PostBulkActionInfo

interface MyShoppersActionDataSource {
    suspend fun postAction(info: PostBulkActionInfo): String
}

/** Adds the buyer's likes from this seller to the buyer's bundle, creating it if need be. */
class AddLikesToBundleDataSource(private val bundleRepository: BundleRepository) : MyShoppersActionDataSource {
    override suspend fun postAction(info: PostBulkActionInfo): String {
        val likes = info as PostBulkActionInfo.AddLikesToBundleInfo
        return bundleRepository.addLikesToBundle(likes.buyerId, likes.sellerId)
    }
}

/** Sends the seller's offer on the buyer's bundle, with the sizes of each listing. */
class BundleOfferDataSource(private val bundleRepository: BundleRepository) : MyShoppersActionDataSource {
    override suspend fun postAction(info: PostBulkActionInfo): String {
        val offer = info as PostBulkActionInfo.BundleOfferInfo
        bundleRepository.postBundleOffer(
            offer.bundleId,
            offer.offerAmount,
            offer.sellerShippingDiscountId,
            offer.listingIdToSizeItems
        )
        return offer.bundleId
    }
}

/** Comments on the buyer's bundle with this seller (the current one when no bundle id is known). */
class BundleCommentDataSource(private val bundleRepository: BundleRepository) : MyShoppersActionDataSource {
    override suspend fun postAction(info: PostBulkActionInfo): String {
        val comment = info as PostBulkActionInfo.BundleCommentInfo
        return bundleRepository.postBundleComment(comment.buyerId, comment.sellerId, comment.bundleId, comment.comment)
    }
}
