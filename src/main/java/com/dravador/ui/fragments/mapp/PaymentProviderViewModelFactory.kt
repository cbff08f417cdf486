/*
 * Creates a PaymentProviderViewModel with a SavedStateHandle after building a
 * PaymentProviderFactory. That factory draws on the activity, the fragment component's
 * repositories and Gson, and the current session's user id. The same user id is given to both the
 * provider factory and the view model.
 */
package com.dravador.ui.fragments.mapp

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.savedstate.SavedStateRegistryOwner
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.payment.management.provider.PaymentProviderFactory
import com.dravador.ui.PMActivity

class PaymentProviderViewModelFactory(
    private val activity: PMActivity,
    private val fragmentComponent: FragmentComponent,
    savedStateRegistryOwner: SavedStateRegistryOwner
) : AbstractSavedStateViewModelFactory(savedStateRegistryOwner, null) {
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // A request for any other class fails with IllegalStateException before any object is
        // built.
        check(modelClass.isAssignableFrom(PaymentProviderViewModel::class.java))
        val userId = PMApplicationSession.GetPMSession().requireUserId()
        // The provider factory gets the activity's lifecycleScope, so its coroutines follow the
        // activity's lifecycle rather than the view model's.
        val paymentProviderFactory = PaymentProviderFactory(
            activity,
            fragmentComponent.paymentRepository,
            fragmentComponent.paymentProviderRepo,
            activity.lifecycleScope,
            fragmentComponent.gson,
            userId
        )
        return PaymentProviderViewModel(
            userId,
            fragmentComponent.paymentRepository,
            paymentProviderFactory,
            handle
        ) as T
    }
}
