/*
 * Builds StatesViewModel from the fragment component's i18n store and the given country code, and
 * rejects any other requested class.
 */
package com.dravador.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dravador.application.di.FragmentComponent

internal class StatesViewModelFactory(
    private val fragmentComponent: FragmentComponent,
    private val countryCode: String
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (!modelClass.isAssignableFrom(StatesViewModel::class.java)) {
            throw IllegalStateException("Cannot create any other model except StatesViewModel")
        }
        // The guard above ensures that T is a supertype of StatesViewModel, so this cast holds.
        return StatesViewModel(
            fragmentComponent.i18nStore,
            countryCode
        ) as T
    }
}
