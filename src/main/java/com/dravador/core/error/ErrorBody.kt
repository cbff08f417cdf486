package com.dravador.core.error

/**
 * Maps the response body of an error to make it easier to work with.
 */
data class ErrorBody(
    val errorType: ErrorType? = null,
    val userMessage: String? = null,
    val params: Map<String, String> = mapOf(),
    /**
     * Full JSON representation of the error
     */
    val errorJson: String? = null
) {
    companion object {
        ////////////////////////////////////////////////////////////////////////////////////////////
        // Common Param Keys
        ////////////////////////////////////////////////////////////////////////////////////////////
        const val SERVER_OFFER_ID_PARAM = "offer_id"
        /**
         * Key in params for a retry delay; the value stays a string, so callers must parse it.
         */
        const val RETRY_AFTER_PARAM = "retry_after"

    }
}
