/*
 * One-off UI events with no state of their own: launching an offer tooltip, a calculator seeded
 * with an offer price and discount percentages, discounts with an optional selected id, or
 * exiting.
 */
package com.dravador.offer.seller

import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.inner_models.OfferDiscountPercentage
import com.dravador.models.discount.seller.SellerShippingDiscounts
import com.dravador.models.domains.Money

interface OfferSellerUiEvent : UiEvent {
    object LaunchOfferToolTip : OfferSellerUiEvent
    data class LaunchCalculator(val offerPrice: Money, val percentages: List<OfferDiscountPercentage>) : OfferSellerUiEvent
    /**
     * A null selectedId launches the discounts with nothing selected.
     */
    data class LaunchDiscount(val discounts: SellerShippingDiscounts, val selectedId: String?) : OfferSellerUiEvent
    object Exit : OfferSellerUiEvent
}
