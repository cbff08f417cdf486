/*
 * Error data for the UI: the wrapped exception, how to display it, and optional formats for
 * building its message.
 */
package com.dravador.core.error

import com.dravador.core.string.Format

data class UiErrorData(
    override val dravadorException: DravadorException,
    val uiErrorType: UiErrorType,
    val titleFormat: Format? = null,
    val actionFormat: Format? = null,
    val networkAlternateErrorFormat: Format? = null,
    val alternateErrorFormat: Format? = null,
) :
    BaseErrorData()
