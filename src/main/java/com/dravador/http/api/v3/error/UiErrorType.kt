/*
 * Lists the three kinds of UI presentation an error can take.
 */
package com.dravador.http.api.v3.error

enum class UiErrorType {
    SERVICE_UNAVAILABLE,
    ALERT,
    AUTO_HIDE
}
