/*
 * Maps each shipping-discount state to an optional label for a downstream collector, showing the
 * fragment's shipping-discount view only while a discount is enabled.
 */
package com.dravador.listing.editor.v2.ui

import androidx.core.view.isVisible
import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountUi
import kotlinx.coroutines.flow.FlowCollector

class ShippingDiscountLabelCollector(
    private val collector: FlowCollector<String?>,
    private val fragment: ListingEditorFragment,
) : FlowCollector<ShippingDiscountUi> {
    override suspend fun emit(value: ShippingDiscountUi) {
        val label = when (value) {
            is ShippingDiscountUi.Enabled -> {
                fragment.binding.shippingDiscount.isVisible = true
                value.label
            }
            ShippingDiscountUi.NotEnabled -> {
                fragment.binding.shippingDiscount.isVisible = false
                null
            }
        }
        // Emits null in the not-enabled case, so downstream still receives a value when the view
        // is hidden.
        collector.emit(label)
    }
}
