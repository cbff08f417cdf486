/*
 * Creates CounterOfferViewModel for ViewModelProvider, passing the screen arguments through
 * unchanged. The session and both repositories are taken at the moment of creation, from the
 * global session and the fragment component.
 */
package com.dravador.ui.fragments.offers.counter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravador.application.PMApplicationSession
import com.dravador.application.di.FragmentComponent
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.Money
import com.dravador.ui.fragments.offers.details.models.data.OfferInfo

class CounterOfferViewModelFactory(
    private val homeDomain: Domain,
    private val offerId: String,
    private val minCounterOfferAmount: Money,
    private val maxCounterofferAmount: Money,
    private val checkoutTrigger: Boolean,
    private val action: String,
    private val isRevertCounteredFlow: Boolean,
    private val lastBuyerOffer: OfferInfo?,
    private val fragmentComponent: FragmentComponent
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws IllegalArgumentException when the provider asks for a class that
        // CounterOfferViewModel cannot be assigned to.
        require(modelClass.isAssignableFrom(CounterOfferViewModel::class.java))
        // The session is looked up on each create rather than held by the factory.
        val session = PMApplicationSession.GetPMSession()
        // The cast holds because the require above accepts only types that CounterOfferViewModel
        // can be assigned to.
        @Suppress("UNCHECKED_CAST")
        return CounterOfferViewModel(
            homeDomain = homeDomain,
            offerId = offerId,
            minCounterOfferAmount = minCounterOfferAmount,
            maxCounterofferAmount = maxCounterofferAmount,
            checkoutTrigger = checkoutTrigger,
            action = action,
            isRevertCounteredFlow = isRevertCounteredFlow,
            lastBuyerOffer = lastBuyerOffer,
            session = session,
            commerceRepository = fragmentComponent.commerceRepository,
            userRepository = fragmentComponent.userRepository
        ) as T
    }
}
