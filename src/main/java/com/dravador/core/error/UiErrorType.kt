/*
 * Display styles that getUiErrorType chooses from when building a UiErrorData.
 */
package com.dravador.core.error

enum class UiErrorType {
    SERVICE_UNAVAILABLE,
    ALERT,
    AUTO_HIDE,
    ALERT_NOT_CANCELLABLE,
}
