/*
 * Models the states of an offers list: loading, a fresh feed, an appended page holding both
 * combined and new feeds, or an error.
 */
package com.dravador.ui.fragments.offers

import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.Feed

sealed class MyOffersUIModel {
    object Loading : MyOffersUIModel()
    data class FreshData(
        val myOffers: Feed,
    ) : MyOffersUIModel()

    data class PaginatedData(
        val fullOffers: Feed,  // Previous data and combined with new data
        val paginatedOffers: Feed,  // New data being added
    ) : MyOffersUIModel()

    data class Error(
        val errorData: UiErrorData,
    ) : MyOffersUIModel()

    /**
     * Unlike Error, this state keeps the offers already loaded alongside the failure.
     */
    data class PaginatedError(
        val errorData: UiErrorData,
        val previousOffers: Feed,
    ) : MyOffersUIModel()
}
