/*
 * Toolbar title and next values; next is shown unless showNext is false.
 */
package com.dravador.payment.v2.ui.card

internal data class ToolbarInfo(
    val title: Int,
    val next: Int,
    val showNext: Boolean = true,
)
