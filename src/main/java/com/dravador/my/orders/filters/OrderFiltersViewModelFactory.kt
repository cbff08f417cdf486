/*
 * Supplies an OrderFiltersViewModel to a ViewModelProvider, taking the time formatter from the
 * fragment component and the starting filters given to this factory; create ignores modelClass.
 */
package com.dravador.my.orders.filters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.application.di.FragmentComponent
import com.dravador.my.orders.models.OrderRequestFilters

class OrderFiltersViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val filters: OrderRequestFilters
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return OrderFiltersViewModel(
            fragmentComponent.timeFormatter,
            filters
        ) as T
    }
}
