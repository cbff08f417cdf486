/*
 * Builds the offer details view model for one offer id, taking the commerce repository from the
 * fragment component, the user id from the application session and the native payment methods
 * JSON.
 */
package com.dravador.ui.fragments.offers.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.NativePaymentMethods

class OfferDetailsViewModelFactory(
    private val offerId: String,
    private val fragmentComponent: FragmentComponent
): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class makes require throw IllegalArgumentException.
        require(modelClass.isAssignableFrom(OfferDetailsViewModel::class.java))
        val nativePaymentMethodsJson = NativePaymentMethods.nativePaymentMethodsJson
        val session = PMApplicationSession.GetPMSession()
        @Suppress("UNCHECKED_CAST")
        return OfferDetailsViewModel(
            offerId = offerId,
            commerceRepository = fragmentComponent.commerceRepository,
            userId = requireNotNull(session.userId),
            nativePaymentMethodsJson = nativePaymentMethodsJson,
        ) as T
    }
}
