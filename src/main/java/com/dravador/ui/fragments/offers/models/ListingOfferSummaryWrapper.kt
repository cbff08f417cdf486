/*
 * Pairs listing summary data with its banner and price-drop presentation.
 */
package com.dravador.ui.fragments.offers.models

import com.dravador.data_model.models.ListingSummary

data class ListingOfferSummaryWrapper(
    val data: ListingSummary,
    val presentation: ListingOfferSummaryPresentation,
)
