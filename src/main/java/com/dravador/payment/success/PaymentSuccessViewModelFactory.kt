/*
 * Builds the payment success view model with a saved-state handle seeded from the fragment's
 * arguments (which carry "order_id") and the app environment, whose web url the order page uses.
 */
package com.dravador.payment.success

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.application.di.FragmentComponent

class PaymentSuccessViewModelFactory(
    owner: SavedStateRegistryOwner,
    arguments: Bundle,
    private val fragmentComponent: FragmentComponent,
) : AbstractSavedStateViewModelFactory(owner, arguments) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        return PaymentSuccessViewModel(handle, fragmentComponent.environment) as T
    }
}
