/*
 * Chooses the message Format shown for a UiErrorData. A non-blank user message from the server
 * error body always comes first. Without one, the fallback depends on the kind of error:
 * network-domain errors go to getNetworkErrorFormat, and server unavailability gets its own
 * string. Any other error uses the caller's alternate format, then the action format, then a
 * default. The file-level JvmName fixes the Java class name that holds these top-level functions.
 */
@file:JvmName("UiErrorDataKt")

package com.dravador.core.error

import com.dravador.core.R
import com.dravador.core.string.Format
import com.dravador.core.string.StringOnly
import com.dravador.core.string.StringResFormat
import com.dravador.core.string.StringResOnly

fun UiErrorData.getErrorStringFormat(isOnline: Boolean): Format {
    val errorDetails = dravadorException.exceptionDetails
    val errorType = errorDetails.errorType
    val userMessage = errorDetails.errorBody?.userMessage
    // A null message and a blank one are treated the same: both "" and "  " fall through to the
    // fallback chain.
    return if (userMessage.isNullOrBlank()) {
        if (errorDetails.isNetworkDomainError()) {
            getNetworkErrorFormat(isOnline, actionFormat, networkAlternateErrorFormat)
        } else if (errorType == ErrorType.HTTP_SERVER_UNAVAILABLE) {
            StringResOnly(R.string.error_service_unavailable)
        } else if (alternateErrorFormat != null) {
            alternateErrorFormat
        } else if (actionFormat != null) {
            StringResFormat(R.string.error_default_message_operation_format, actionFormat)
        } else {
            StringResOnly(R.string.error_default_message)
        }
    } else {
        StringOnly(userMessage)
    }
}

/**
 * The same format with the error as the first argument, as some callers write it.
 */
@JvmName("getErrorStringFormatOf")
fun getErrorStringFormat(uiErrorData: UiErrorData, isOnline: Boolean): Format =
    uiErrorData.getErrorStringFormat(isOnline)

/**
 * Returns network error message format depending on the network connected or not.
 */
fun getNetworkErrorFormat(
    isOnline: Boolean,
    actionFormat: Format? = null,
    networkAlternateErrorMessageFormat: Format? = null
): Format {
    // A network alternate format overrides everything else, so isOnline and actionFormat are then
    // ignored.
    if (networkAlternateErrorMessageFormat != null)
        return networkAlternateErrorMessageFormat

    // Online picks the poor-connection strings and offline picks the not-reachable strings. Each
    // of these wraps actionFormat when one is given.
    return if (isOnline) {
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
