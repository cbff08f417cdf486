/*
 * Extension helpers that wrap any Exception in a DravadorException and then turn it into
 * UiErrorData, so callers convert first and choose the message formats second.
 */
@file:JvmName("DravadorExceptionUtils")

package com.dravador.http.api.v3.error

import com.dravador.core.string.Format

fun Exception.toDravadorException(): DravadorException {
    return DravadorException(this, this.getErrorDetails())
}

fun DravadorException.toUiErrorData(isHighSeverity: Boolean = false, actionFormat: Format? = null, networkAlternateErrorFormat: Format? = null, alternateErrorFormat: Format? = null): UiErrorData {
    return UiErrorData(this, this.exceptionDetails.getUiErrorType(isHighSeverity), actionFormat, networkAlternateErrorFormat, alternateErrorFormat)
}
