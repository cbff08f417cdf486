/*
 * Alert behaviours that getUiErrorType turns into matching UiErrorType values.
 */
package com.dravador.core.error

enum class AlertType{
    CANCELLABLE, NON_CANCELLABLE, AUTO_HIDE
}
