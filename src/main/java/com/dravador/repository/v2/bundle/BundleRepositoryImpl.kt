/*
 * BundleRepository over the two bundle services: listings go through BundleService, dismissals
 * through BundleServiceV2, the seller's likes, offer and comment steps through BundleService.
 */
package com.dravador.repository.v2.bundle

import com.dravador.models.domains.Money
import com.dravador.models.listing.Id
import com.dravador.network.bundle.BundleService
import com.dravador.network.bundle.BundleServiceV2
import com.dravador.network.payload.bundle.BundleProductPayload
import com.dravador.network.payload.myshoppers.SizeItemPayload
import com.dravador.repository.di.RepositoryScope
import javax.inject.Inject

/**
 * RepositoryScope makes Dagger keep one instance per component of that scope.
 */
@RepositoryScope
class BundleRepositoryImpl @Inject constructor(
    private val bundleService: BundleService,
    private val bundleServiceV2: BundleServiceV2
) : BundleRepository {

    /**
     * The only call that goes through BundleServiceV2; its result is returned as the service gives
     * it.
     */
    override suspend fun dismissBundle(bundleId: String, params: Map<String, String>) =
        bundleServiceV2.dismissBundle(bundleId, params)

    /**
     * The by-id overload; the overload below names the buyer and store instead and leaves finding
     * the bundle to the service.
     */
    override suspend fun addListing(bundleId: String, listings: List<BundleProductPayload>) =
        bundleService.addListing(bundleId, listings)

    override suspend fun addListing(buyerUserId: String, storeId: String, listings: List<BundleProductPayload>) =
        bundleService.addListing(buyerUserId, storeId, listings)

    /**
     * Unwraps the response down to data.bundleId.
     */
    override suspend fun addLikesToBundle(buyerUserId: String, storeId: String): String =
        bundleService.addLikesToBundle(buyerUserId, storeId).data.bundleId

    /**
     * The offer goes to postSellerOffer with OFFER_API_VERSION added as the last argument.
     */
    override suspend fun postBundleOffer(
        bundleId: String,
        offerAmount: Money,
        sellerShippingDiscountId: Id?,
        listingIdToSizeItems: Map<String, List<SizeItemPayload>>
    ) = bundleService.postSellerOffer(
        bundleId,
        offerAmount,
        sellerShippingDiscountId,
        listingIdToSizeItems,
        OFFER_API_VERSION
    )

    override suspend fun postBundleComment(
        buyerUserId: String,
        storeId: String,
        bundleId: String?,
        comment: String
    ): String {
        // With a null bundleId, the buyer's current bundle id with the store is fetched first, so
        // the comment costs two calls. A given id is used as is. Either way the id commented on is
        // returned.
        val id = bundleId ?: bundleService.getCurrentBundleId(buyerUserId, storeId).data.id
        bundleService.postComment(id, comment)
        return id
    }
}

/** The offer API version that every offer call of the app sends. */
private const val OFFER_API_VERSION = 3
