/*
 * Builds the sales list's view model for the signed-in seller from the fragment's component and
 * the screen's home and viewing domains.
 */
package com.dravador.my.orders.sales

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain

class SalesViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val homeDomain: Domain,
    private val viewingDomain: Domain
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MySalesViewModel(
            fragmentComponent.session.requireUserId(),
            fragmentComponent.commerceRepository,
            fragmentComponent.environment,
            homeDomain,
            viewingDomain
        ) as T
    }
}
