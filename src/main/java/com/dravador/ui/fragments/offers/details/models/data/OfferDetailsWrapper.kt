/*
 * Turns a parsed offer-details response into the ordered rows of the details list: listing
 * headers, an optional bundle toggle, an optional presentation message, one chat row per
 * interaction, an optional promo banner and a closing footer. toAdapterData builds these rows and
 * counts in offset how many come before the interactions. checkoutTrigger reports whether a named
 * primary action should start checkout.
 */
package com.dravador.ui.fragments.offers.details.models.data

import com.google.gson.annotations.SerializedName
import com.dravador.app.R
import com.dravador.data_model.models.Domain
import com.dravador.ui.fragments.offers.details.models.ui.OfferDetailsAdapterData
import com.dravador.utils.getWholeNumberDisplay

data class OfferDetailsWrapper(val data: OfferDetails, val meta: OfferDetailsMeta, @SerializedName("presentation_info") val info: OfferPresentationInfo?) {

    companion object {
        /**
         * Without forceExpand, a bundle shows headers for only this many listings. With 5
         * listings, 2 headers appear and the toggle counts the other 3.
         */
        const val SHOWABLE_ITEMS = 2
    }

    /**
     * Counts header, toggle and presentation rows. toAdapterData resets it at the start of each
     * call before counting.
     */
    var offset = 0

    fun toAdapterData(userId: String, homeDomain: Domain, viewingDomain: Domain, forceExpand: Boolean = false): List<OfferDetailsAdapterData> {
        offset = 0
        val data = mutableListOf<OfferDetailsAdapterData>()
        val buyer = isBuyer(userId)
        val seller = isSeller(userId)
        // Headers show the other party: the seller when userId is the buyer, otherwise the buyer,
        // even for a user who is neither.
        val (displayUserId, displayUsername) = if (this.data.buyerInfo.userId == userId) this.data.sellerInfo.userId to this.data.sellerInfo.userName
        else this.data.buyerInfo.userId to this.data.buyerInfo.userName
        // A non-null bundleId lists every listing. A null one falls through to run, which shows
        // only the first listing.
        this.data.bundleId?.let { bundleId ->
            this.data.listingsInfo.forEachIndexed { index, listingInfo ->
                val size = listingInfo.size?.getDisplayWithSizeSet(homeDomain, viewingDomain) ?: ""
                val hasSize = listingInfo.size != null
                val hasOptedSize = listingInfo.optedSize != null
                if (index < SHOWABLE_ITEMS || forceExpand) {
                    data.add(
                        OfferDetailsAdapterData.Header(
                            listingInfo.id,
                            listingInfo.title,
                            listingInfo.pictureUrl,
                            listingInfo.priceAmount.getWholeNumberDisplay(homeDomain),
                            buyer,
                            displayUserId,
                            displayUsername,
                            size,
                            hasSize,
                            hasOptedSize,
                            R.layout.offerdetails_item_summary,
                        )
                    )
                    offset ++
                }
            }
            // The toggle carries the count beyond the first two listings. It is added even when
            // forceExpand already showed them all, and receives that flag.
            if (this.data.listingsInfo.size > SHOWABLE_ITEMS) {
                data.add(OfferDetailsAdapterData.BundleToggleHeader(bundleId, this.data.listingsInfo.size - SHOWABLE_ITEMS, forceExpand, R.layout.offerdetails_view_bundle_toggle_item))
                offset ++
            }
        } ?: run {
            val listingInfo = this.data.firstInfo()
            val size = listingInfo.size?.getDisplayWithSizeSet(homeDomain, viewingDomain) ?: ""
            val hasSize = listingInfo.size != null
            val hasOptedSize = listingInfo.optedSize != null
            data.add(
                OfferDetailsAdapterData.Header(
                    listingInfo.id,
                    listingInfo.title,
                    listingInfo.pictureUrl,
                    listingInfo.priceAmount.getWholeNumberDisplay(homeDomain),
                    buyer,
                    displayUserId,
                    displayUsername,
                    size,
                    hasSize,
                    hasOptedSize,
                    R.layout.offerdetails_item_summary,
                )
            )
            offset ++
        }
        this.info?.infoMessage?.let {
            data.add(OfferDetailsAdapterData.PresentationItem(it.messageText, it.name, R.layout.offer_details_presentation_item, this.data.orderId))
            offset ++
        }
        this.data.interactions.forEach {
            // Interactions by the viewing user's own role use the right-side layout. All others,
            // including unknown actor types, use the left one.
            val layout = when {
                it.actorType == "b" && buyer -> R.layout.offer_details_chat_item_right
                it.actorType == "s" && seller -> R.layout.offer_details_chat_item_right
                else -> R.layout.offer_details_chat_item_left
            }
            // Actor type b attaches the buyer's picture and id, and s attaches the seller's. Any
            // other type gets neither.
            val newItem = when (it.actorType) {
                "b" -> OfferDetailsAdapterData.Interaction(it, this.data.buyerInfo.pictureUrl, this.data.buyerInfo.userId, layout)
                "s" -> OfferDetailsAdapterData.Interaction(it, this.data.sellerInfo.pictureUrl, this.data.sellerInfo.userId, layout)
                else -> OfferDetailsAdapterData.Interaction(it, null, null, layout)
            }
            data.add(newItem)
        }
        this.info?.promoBanner?.let {
            data.add(OfferDetailsAdapterData.PromoBannerItem(it.text, it.text_color, it.icon_image?.pictureUrl, it.bg_color, R.layout.promo_banner_item))
        }
        val pomPromo = this.info?.descriptionPromoBanner
        // The footer is always the last row. Its promo fields are null when descriptionPromoBanner
        // is absent.
        val showPomPromo = this.info?.descriptionPromoBanner != null
        val pomPromoText = pomPromo?.text
        val pomPromoTextColor = pomPromo?.text_color
        val pomPromoBackgroundColor = pomPromo?.bg_color
        val showActions = !this.meta.actions.isNullOrEmpty()
        val showHelpOptions = !this.meta.helpOptions.isNullOrEmpty()
        data.add(OfferDetailsAdapterData.Footer(showPomPromo, pomPromoText, pomPromoTextColor, pomPromoBackgroundColor, showActions, showHelpOptions, this.meta.actions, R.layout.offerdetails_footer))
        return data
    }

    fun isBuyer(userId: String) = this.data.buyerInfo.userId == userId

    private fun isSeller(userId: String) = this.data.sellerInfo.userId == userId

    /**
     * Only primary actions are searched. An unknown name returns false.
     */
    fun checkoutTrigger(action: String): Boolean {
        return meta.actions.firstOrNull { it.action == action }?.triggerCheckout ?: false
    }

}
