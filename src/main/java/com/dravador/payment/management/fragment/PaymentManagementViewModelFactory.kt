/*
 * Builds PaymentManagementViewModel for an activity. It reads the user id from the session and
 * wraps the activity, its lifecycle scope, both repositories and gson in a PaymentProviderFactory.
 * It then passes that factory, the payment repository and Dispatchers.IO to the model.
 */
package com.dravador.payment.management.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.payment.management.provider.PaymentProviderFactory
import com.dravador.ui.PMActivity
import kotlinx.coroutines.Dispatchers

class PaymentManagementViewModelFactory(
    private val activity: PMActivity,
    private val fragmentComponent: FragmentComponent,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        check(modelClass.isAssignableFrom(PaymentManagementViewModel::class.java))
        val userId = PMApplicationSession.GetPMSession().requireUserId()
        // Any work the provider factory starts in activity.lifecycleScope is tied to the
        // activity's lifecycle, not to the view model's.
        val providerFactory = PaymentProviderFactory(
            activity,
            fragmentComponent.paymentRepository,
            fragmentComponent.paymentProviderRepo,
            activity.lifecycleScope,
            fragmentComponent.gson,
            userId,
        )
        return PaymentManagementViewModel(
            userId,
            fragmentComponent.paymentRepository,
            Dispatchers.IO,
            providerFactory,
        ) as T
    }
}
