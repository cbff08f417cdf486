/*
 * Builds the shopper filter sheet's view model, starting from the filters in effect.
 */
package com.dravador.ui.fragments.myshoppers.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.ui.fragments.myshoppers.model.ShopperFilters

class ShopperFiltersViewModelFactory(
    private val shopperFilters: ShopperFilters
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ShopperFiltersViewModel(shopperFilters) as T
}
