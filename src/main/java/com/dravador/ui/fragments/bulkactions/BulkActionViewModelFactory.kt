/*
 * Builds a BulkActionViewModel from the data source, mode and minimum percent given at
 * construction, whatever ViewModel class is requested.
 */
package com.dravador.ui.fragments.bulkactions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import java.math.BigDecimal

class BulkActionViewModelFactory(
    private val dataSource: BulkActionDataSource,
    private val mode: BulkActionMode,
    private val minOtlPercent: BigDecimal
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so this same view model comes back for any requested class.
        return BulkActionViewModel(dataSource, mode, minOtlPercent) as T
    }
}
