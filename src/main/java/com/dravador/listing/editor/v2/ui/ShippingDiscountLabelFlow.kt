/*
 * Turns a flow of shipping-discount states into a flow of optional labels; collecting it collects
 * the source through a label collector, which also toggles the fragment's discount view.
 */
package com.dravador.listing.editor.v2.ui

import com.dravador.listing.editor.v2.ui.usecase.discount.ShippingDiscountUi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShippingDiscountLabelFlow(
    private val source: Flow<ShippingDiscountUi>,
    private val fragment: ListingEditorFragment,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(
            ShippingDiscountLabelCollector(
                collector = collector,
                fragment = fragment,
            )
        )
    }
}
