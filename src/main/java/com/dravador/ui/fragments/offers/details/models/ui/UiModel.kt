/*
 * Sealed render state with one case, Success, which wraps the offer data plus two flags that
 * default to false.
 */
package com.dravador.ui.fragments.offers.details.models.ui

import com.dravador.ui.fragments.offers.details.models.data.OfferDetailsWrapper

sealed class UiModel {

    data class Success(
        val data: OfferDetailsWrapper,
        val isBuyNowDisabled: Boolean = false,
        val expand: Boolean = false
    ) : UiModel()
}
