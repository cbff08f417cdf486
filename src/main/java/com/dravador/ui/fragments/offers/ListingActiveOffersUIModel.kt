/*
 * Sealed states for an active-offers list: loading, error, fresh or paginated data, and a
 * paginated error.
 */
package com.dravador.ui.fragments.offers

import com.dravador.core.error.UiErrorData

sealed class ListingActiveOffersUIModel {
    object Loading : ListingActiveOffersUIModel()

    data class Error(val errorData: UiErrorData) : ListingActiveOffersUIModel()

    data class FreshData(val data: ActiveOffersUIData) : ListingActiveOffersUIModel()

    data class PaginatedData(val data: ActiveOffersUIData) : ListingActiveOffersUIModel()

    /**
     * Unlike Error, this state carries ActiveOffersUIData alongside the error, so both are
     * delivered together.
     */
    data class PaginatedError(val errorData: UiErrorData, val data: ActiveOffersUIData) :
        ListingActiveOffersUIModel()
}
