/*
 * Builds the net banking bank list's view model, with a bank list cache over the fragment
 * component's order repository; the list is fetched once per screen and searched from the cache.
 */
package com.dravador.payment.select.netbanking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.di.FragmentComponent

class SelectNetBankingViewModelFactory(
    private val fragmentComponent: FragmentComponent,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SelectBankViewModel(BanksListCacheHelper(fragmentComponent.orderRepository())) as T
    }
}
