/*
 * Models the four states of a price suggestion: loading, a received PriceSuggestionResponse,
 * requirements not met, or an error that carries UiErrorData.
 */
package com.dravador.listing.editor

import com.dravador.core.error.UiErrorData
import com.dravador.data_model.models.price.suggester.PriceSuggestionResponse

sealed class PriceSuggestionUiModel {
    object Loading : PriceSuggestionUiModel()

    data class Success(val response: PriceSuggestionResponse) : PriceSuggestionUiModel()

    object RequirementsNotMet : PriceSuggestionUiModel()

    data class Error(val uiErrorData: UiErrorData) : PriceSuggestionUiModel()
}
