/*
 * The result of a market switch: either the new market id, domain and optional deep link, or an
 * API error.
 */
package com.dravador.ui.loading

import com.dravador.http.api.PMApiError

sealed class UiModel {
    data class Success(
        val marketId: String,
        val domain : String,
        val deepLink: String?
    ) : UiModel()
    data class Error(val apiError: PMApiError): UiModel()
}
