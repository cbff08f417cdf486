/*
 * UI event pairing error display data with an optional replacement footer state.
 */
package com.dravador.listing.generic

import com.dravador.core.error.UiErrorData
import com.dravador.core.viewmodel.UiEvent

data class GridError(val uiErrorData: UiErrorData, val removeFooter: ListingFooterModel? = null) : UiEvent
