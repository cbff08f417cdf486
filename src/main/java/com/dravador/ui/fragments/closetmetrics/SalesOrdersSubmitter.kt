/*
 * Suspend callback that submits each received SalesOrdersWrapper to the orders adapter as a
 * single-item list, one row per emission.
 */
package com.dravador.ui.fragments.closetmetrics

import com.dravador.ui.fragments.closetmetrics.adapters.SalesOrdersAdapter
import com.dravador.ui.fragments.closetmetrics.models.SalesOrdersWrapper

internal class SalesOrdersSubmitter(private val adapter: SalesOrdersAdapter) :
    suspend (SalesOrdersWrapper) -> Unit {
    override suspend fun invoke(wrapper: SalesOrdersWrapper) {
        adapter.submitList(listOf(wrapper))
    }
}
