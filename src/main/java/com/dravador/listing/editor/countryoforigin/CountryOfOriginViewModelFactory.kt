/*
 * Creates CountryOfOriginViewModel with the domain and current choice it needs as constructor
 * arguments, which the default provider cannot supply.
 */
package com.dravador.listing.editor.countryoforigin

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.data_model.models.Domain
import com.dravador.models.listing.creation.CountryOfOrigin

class CountryOfOriginViewModelFactory(
    private val domain: Domain,
    private val selectedCountryOfOrigin: CountryOfOrigin
) : ViewModelProvider.Factory {

    /**
     * The cast is unchecked: a CountryOfOriginViewModel is returned whatever modelClass asks for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CountryOfOriginViewModel(
            domain,
            selectedCountryOfOrigin
        ) as T
    }
}
