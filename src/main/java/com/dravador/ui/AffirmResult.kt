/*
 * Closed set of checkout outcomes: success token, optional error message, or cancellation.
 */
package com.dravador.ui

sealed class AffirmResult {
    data class AffirmCheckoutSuccess(val token: String): AffirmResult()
    data class AffirmCheckoutError(val message: String?): AffirmResult()
    object AffirmCheckoutCancelled: AffirmResult()
}
