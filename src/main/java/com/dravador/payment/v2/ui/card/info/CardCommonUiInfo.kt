/*
 * Display state for one form field; display may be null.
 */
package com.dravador.payment.v2.ui.card.info

internal data class CardCommonUiInfo(
    val hint: String,
    val isRequired: Boolean,
    val display: String?,
)
