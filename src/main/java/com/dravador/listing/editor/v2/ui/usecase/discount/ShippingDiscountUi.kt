/*
 * Models whether a shipping discount shows, with an optional label.
 */
package com.dravador.listing.editor.v2.ui.usecase.discount

sealed interface ShippingDiscountUi {
    data class Enabled(val label: String?) : ShippingDiscountUi

    object NotEnabled : ShippingDiscountUi
}
