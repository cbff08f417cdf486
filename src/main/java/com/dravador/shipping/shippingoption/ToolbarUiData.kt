/*
 * Holds the toolbar title, next-button label and done-button visibility flag.
 */
package com.dravador.shipping.shippingoption

import com.dravador.core.string.StringResOnly

data class ToolbarUiData(
    val toolbarTitle: StringResOnly,
    val nextButtonLabel: StringResOnly,
    val showDoneButton: Boolean,
)
