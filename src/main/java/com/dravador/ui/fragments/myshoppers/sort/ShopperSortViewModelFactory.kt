/*
 * Builds the shopper sort sheet's view model, starting from the sort order in effect.
 */
package com.dravador.ui.fragments.myshoppers.sort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.ui.fragments.myshoppers.model.ShopperSortBy

class ShopperSortViewModelFactory(
    private val sortBy: ShopperSortBy
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ShopperSortViewModel(sortBy) as T
}
