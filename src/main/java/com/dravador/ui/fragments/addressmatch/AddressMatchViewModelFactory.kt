/*
 * Builds ConfirmAddressViewModel with the address checker's results (the entered address and the
 * match it suggests) that the confirm-address page was opened with.
 */
package com.dravador.ui.fragments.addressmatch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.models.address.AddressCheckerResults

class AddressMatchViewModelFactory(private val results: AddressCheckerResults) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ConfirmAddressViewModel::class.java)) { "Unknown model class $modelClass" }
        @Suppress("UNCHECKED_CAST")
        return ConfirmAddressViewModel(results) as T
    }
}
