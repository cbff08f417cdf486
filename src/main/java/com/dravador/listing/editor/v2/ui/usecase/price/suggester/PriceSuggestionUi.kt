/*
 * Lists the states the price suggester can show, where only Success and Error carry data and the
 * others are singletons.
 */
package com.dravador.listing.editor.v2.ui.usecase.price.suggester

import com.dravador.core.error.UiErrorData
import com.dravador.core.string.StringResArgs
import com.dravador.models.listing.price.suggester.PriceSuggestionResponse

sealed class PriceSuggestionUi {
    object Loading : PriceSuggestionUi()
    object NotEnabled : PriceSuggestionUi()
    object RequirementsNotMet : PriceSuggestionUi()
    /**
     * range is null when the response has no price range.
     */
    data class Success(
        val response: PriceSuggestionResponse,
        val range: StringResArgs?,
    ) : PriceSuggestionUi()

    data class Error(val uiErrorData: UiErrorData) : PriceSuggestionUi()
}
