/*
 * Carries a DravadorException with the UiErrorType and optional formats used to build its message.
 */
package com.dravador.http.api.v3.error

import com.dravador.core.string.Format

data class UiErrorData(
    val dravadorException: DravadorException,
    val uiErrorType: UiErrorType,
    val actionFormat: Format? = null,
    val networkAlternateErrorFormat: Format? = null,
    val alternateErrorFormat: Format? = null)
