/*
 * Builds the purchases list's view model for the signed-in buyer from the fragment's component and
 * the screen's home and viewing domains. The search bar shows when order search is enabled.
 */
package com.dravador.my.orders.purchases

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain

class PurchasesViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val homeDomain: Domain,
    private val viewingDomain: Domain
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MyPurchasesViewModel(
            fragmentComponent.session.requireUserId(),
            fragmentComponent.commerceRepository,
            fragmentComponent.environment,
            homeDomain,
            viewingDomain,
            fragmentComponent.featureManager.isAppOrderSearchFiltersEnabled()
        ) as T
    }
}
