/*
 * Quantity label, possibly null, and whether editing is disabled.
 */
package com.dravador.listing.editor.v2.ui.usecase.inventory

import com.dravador.core.string.StringResOnly

data class QuantityUi(val quantity: StringResOnly?, val disableEdit: Boolean)
