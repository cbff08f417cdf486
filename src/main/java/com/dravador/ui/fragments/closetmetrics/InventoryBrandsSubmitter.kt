/*
 * Suspend callback that wraps each incoming InventoryBrandsWrapper in a one-element list and
 * submits it to the brands adapter it was built with.
 */
package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.adapters.InventoryBrandsAdapter
import com.dravador.ui.fragments.closetmetrics.models.InventoryBrandsWrapper

internal class InventoryBrandsSubmitter(
    private val adapter: InventoryBrandsAdapter
) : suspend (InventoryBrandsWrapper) -> Unit {
    override suspend fun invoke(wrapper: InventoryBrandsWrapper) {
        adapter.submitList(listOf(wrapper))
    }
}
