/*
 * Name field state; required by default unless isRequired is false.
 */
package com.dravador.payment.v2.ui.card.info

public data class CardNameUiInfo(
    public val hint: String,
    public val name: String?,
    public val isEditable: Boolean,
    public val isRequired: Boolean = true,
)
