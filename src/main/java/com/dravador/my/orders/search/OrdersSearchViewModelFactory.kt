/*
 * Builds the orders search view model with a SavedStateHandle seeded from the fragment's
 * arguments, where it reads the search mode ("ORDERS_MODE") and the query to start from
 * ("SEARCH_QUERY").
 */
package com.dravador.my.orders.search

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class OrdersSearchViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        return OrdersSearchViewModel(handle) as T
    }
}
