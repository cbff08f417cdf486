/*
 * Suspend callback that submits each received SalesBrandsWrapper to the sales brands adapter as a
 * one-element list, one row per emission.
 */
package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.adapters.SalesBrandsAdapter
import com.dravador.ui.fragments.closetmetrics.models.SalesBrandsWrapper

internal class SalesBrandsSubmitter(private val adapter: SalesBrandsAdapter) :
    suspend (SalesBrandsWrapper) -> Unit {
    override suspend fun invoke(wrapper: SalesBrandsWrapper) {
        adapter.submitList(listOf(wrapper))
    }
}
