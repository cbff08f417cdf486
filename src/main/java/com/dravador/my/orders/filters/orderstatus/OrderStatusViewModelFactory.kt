/*
 * Lets ViewModelProvider create OrderStatusViewModel with the repository from the fragment
 * component and the status selected on entry.
 */
package com.dravador.my.orders.filters.orderstatus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.my.orders.models.OrderStatus

class OrderStatusViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val selectedOrderStatus: OrderStatus?,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always builds an OrderStatusViewModel; the fragment requests exactly
     * that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OrderStatusViewModel(
            metaDataRepository = fragmentComponent.metaDataRepository,
            selectedOrderStatus = selectedOrderStatus
        ) as T
    }
}
