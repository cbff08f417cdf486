/*
 * Chooses the message Format shown for an error. getErrorStringFormat walks a priority chain over
 * the wrapped exception's details and the optional formats in UiErrorData. It hands network errors
 * to getNetworkErrorFormat, which picks between poor-connection and not-reachable strings
 * depending on whether the device is online.
 */
@file:JvmName("UiErrorDataKt")

package com.dravador.http.api.v3.error

import com.dravador.app.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResFormat
import com.dravador.core.string.StringResOnly

/**
 * A non-blank server message wins over everything, even for network errors. alternateErrorFormat
 * is checked only after the network and service-unavailable cases, so it never replaces either of
 * them.
 */
fun UiErrorData.getErrorStringFormat(isOnline: Boolean): Format {
    val exceptionDetails: ErrorDetails = this.dravadorException.exceptionDetails
    val errorType: ErrorType?  = exceptionDetails.errorType
    val errorBody: ErrorBody? = exceptionDetails.errorBody
    val userMessage: String? = errorBody?.errorInfo?.userMessage

    return if (!userMessage.isNullOrBlank()) {
        StringOnly(userMessage)
    } else if (exceptionDetails.isNetworkDomainError) {
        getNetworkErrorFormat(isOnline = isOnline, actionFormat = this.actionFormat, networkAlternateErrorMessageFormat = this.networkAlternateErrorFormat)
    } else if (errorType == ErrorType.HTTP_SERVER_UNAVAILABLE) {
        StringResOnly(R.string.error_service_unavailable)
    } else if (this.alternateErrorFormat != null) {
        this.alternateErrorFormat
    } else if (this.actionFormat != null) {
        StringResFormat(R.string.error_default_message_operation_format, this.actionFormat)
    } else {
        StringResOnly(R.string.error_default_message)
    }
}

/**
 * A network alternate format overrides the online flag entirely. For example, isOnline true with
 * action format A gives error_network_poor_connection_operation_format filled with A, while
 * isOnline false with no action gives error_network_not_reachable.
 */
fun getNetworkErrorFormat(isOnline: Boolean, actionFormat: Format? = null, networkAlternateErrorMessageFormat: Format? = null): Format = if (networkAlternateErrorMessageFormat != null) {
    networkAlternateErrorMessageFormat
} else {
    if (isOnline) {
        if (actionFormat == null) {
            StringResOnly(R.string.error_network_poor_connection)
        } else {
            StringResFormat(R.string.error_network_poor_connection_operation_format, actionFormat)
        }
    } else {
        if (actionFormat == null) {
            StringResOnly(R.string.error_network_not_reachable)
        } else {
            StringResFormat(R.string.error_network_not_reachable_operation_format, actionFormat)
        }
    }
}
