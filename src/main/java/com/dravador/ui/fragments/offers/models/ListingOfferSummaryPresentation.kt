/*
 * Pairs a list of BannerInfo, sm, with a price-drop wrapper, el.
 */
package com.dravador.ui.fragments.offers.models

import com.dravador.data_model.models.BannerInfo

data class ListingOfferSummaryPresentation(
    val sm: List<BannerInfo>,
    val el: ListingOfferPriceDropWrapper
)
