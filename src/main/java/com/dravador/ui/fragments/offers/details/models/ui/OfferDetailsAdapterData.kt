/*
 * Models each row an offer-details list can show as one case of a sealed class, so a `when` over
 * these rows can be exhaustive. Each case is an immutable data class whose equality comes from its
 * fields, and each takes its viewType as a constructor argument.
 */
package com.dravador.ui.fragments.offers.details.models.ui

import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsAction
import com.dravador.ui.fragments.offers.details.models.data.OfferInteraction

sealed class OfferDetailsAdapterData {
    /**
     * The code that builds a row sets this value, not the subclass, so two rows of one class can
     * carry different values.
     */
    abstract val viewType: Int

    /**
     * To change expanded or itemCount, build a new instance with copy.
     */
    data class BundleToggleHeader(
        val bundleId: String,
        val itemCount: Int,
        val expanded: Boolean,
        override val viewType: Int
    ) : OfferDetailsAdapterData()
    data class Interaction(
        val interaction: OfferInteraction,
        val pictureUrl: String?,
        val userId: String?,
        override val viewType: Int
    ) : OfferDetailsAdapterData()

    data class Header(
        val listingId: String,
        val title: String,
        val pictureUrl: String,
        val priceAmount: String,
        val isBuyer:Boolean,
        val displayUserId: String,
        val displayUsername: String,
        val sizeLabel: String,
        val isSizeAvailable: Boolean,
        val isOptedSizeAvailable: Boolean,
        override val viewType: Int
    ) : OfferDetailsAdapterData()

    /**
     * The actions list can be non-empty even when showActionButtons is false; the flag is not
     * derived from the list.
     */
    data class Footer(
        val showBanner: Boolean,
        val bannerText: String?,
        val bannerTextColor: String?,
        val bannerBgColor: String?,
        val showActionButtons: Boolean,
        val showHelpLink: Boolean,
        val actions: List<OfferDetailsAction>,
        override val viewType: Int
    ) : OfferDetailsAdapterData()


    data class PromoBannerItem(
        val text: String?,
        val textColor: String?,
        val pictureUrl: String?,
        val bgColor: String?,
        override val viewType: Int,
    ): OfferDetailsAdapterData()

    /**
     * orderId defaults to null, so callers may leave it out, but positional calls must still pass
     * viewType third.
     */
    data class PresentationItem(
        val messageText: String?,
        val messageName: String?,
        override val viewType: Int,
        val orderId: String? = null,
    ): OfferDetailsAdapterData()

}
