/*
 * Builds BulkEditPriceViewModel with a SavedStateHandle seeded from the given defaults (the bulk
 * search info as JSON under "FRAGMENT_DATA").
 */
package com.dravador.ui.fragments.bulkactions.editprice

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.ui.fragments.PMFragment

class BulkEditPriceViewModelFactory(fragment: PMFragment, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(fragment, defaultArgs) {

    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        require(modelClass.isAssignableFrom(BulkEditPriceViewModel::class.java)) { "Unknown model class $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return BulkEditPriceViewModel(handle) as T
    }
}
