/*
 * Suspend callback that takes each InventoryListingsWrapper and submits it to its listings adapter
 * as a one-element list, one row per emission.
 */
package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.adapters.InventoryListingsAdapter
import com.dravador.ui.fragments.closetmetrics.models.InventoryListingsWrapper

internal class InventoryListingsSubmitter(private val adapter: InventoryListingsAdapter) :
    suspend (InventoryListingsWrapper) -> Unit {
    override suspend fun invoke(wrapper: InventoryListingsWrapper) {
        adapter.submitList(listOf(wrapper))
    }
}
