/*
 * Builds the sheet's view model from the fragment's argument Bundle by reading its two visibility
 * flags.
 */
package com.dravador.my.orders.actions

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class OrderActionBottomSheetViewModelFactory(private val arguments: Bundle) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // getBoolean gives false for a missing key, so an absent flag hides that button.
        val isBulkDownloadEnabled = arguments.getBoolean("is_bulk_download_enabled")
        val isMarkShippedEnabled = arguments.getBoolean("is_mark_shipped_enabled")
        return OrderActionBottomSheetViewModel(isBulkDownloadEnabled, isMarkShippedEnabled) as T
    }
}
