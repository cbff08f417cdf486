/*
 * Describes the bulk operations a seller can run on shoppers, each fixing its ShopperActionType.
 * The like and comment actions record which bundle each buyer was handled through, while the offer
 * action carries its offer data up front and ignores that record.
 */
package com.dravador.ui.fragments.myshoppers.model

import com.dravador.models.listing.Id
import com.dravador.ui.fragments.myshoppers.offer.ShopperBundleOfferInfo

/**
 * A class that represents all different actions that can be performed on a given shopper.
 */
sealed class ShopperAction {

    /**
     * The type of the action.
     */
    abstract val type: ShopperActionType

    /**
     * Tracks the given id to the bundle [bundleId] for the buyer [buyerId]
     */
    abstract fun trackBuyerBundleId(buyerId: String, bundleId: String)

    /**
     * Each run gets its own instance, so its map holds only the buyers handled in that run.
     */
    class AddLikesToBundleAction: ShopperAction() {
        override val type = ShopperActionType.ADD_LIKES_TO_BUNDLE

        private val _buyerIdsToBundleIds = mutableMapOf<String, String>()
        val buyerIdsToBundleIds: Map<String, String> = _buyerIdsToBundleIds

        override fun trackBuyerBundleId(buyerId: String, bundleId: String) {
            // A repeated buyerId overwrites the earlier bundle id, keeping one bundle per buyer.
            _buyerIdsToBundleIds[buyerId] = bundleId
        }
    }

    /**
     * Each instance has its own map, and because the map is not a constructor property, equals and
     * hashCode compare only the comment.
     */
    data class BundleCommentAction(val comment: String): ShopperAction()  {
        override val type = ShopperActionType.BUNDLE_COMMENT

        private val _buyerIdsToBundleIds = mutableMapOf<String, String>()
        val buyerIdsToBundleIds: Map<String, String> = _buyerIdsToBundleIds

        override fun trackBuyerBundleId(buyerId: String, bundleId: String) {
            _buyerIdsToBundleIds[buyerId] = bundleId
        }
    }

    data class BundleOfferAction(val sellerShippingDiscountId: Id?,
                                 val bundleIdsToBundleOfferInfos: Map<String, ShopperBundleOfferInfo>): ShopperAction() {

        override val type = ShopperActionType.BUNDLE_OFFER

        override fun trackBuyerBundleId(buyerId: String, bundleId: String) {
            // Offers don't keep track of buyer bundle ids.
        }
    }

}
