/*
 * Three display states for earnings: loading, a formatted amount, or error with fallback text.
 */
package com.dravador.listing.editor.v2.ui.usecase.earnings

sealed class EarningsUi {
    object Loading : EarningsUi()
    data class Success(val earnings: String) : EarningsUi()
    data class Error(val fallback: String) : EarningsUi()
}
