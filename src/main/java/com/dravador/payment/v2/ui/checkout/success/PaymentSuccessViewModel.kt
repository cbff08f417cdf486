/*
 * Turns the checkout result from the fragment's arguments into one completion input for
 * CommerceManager. At construction it reads the container, resolves the order id and builds the
 * order-details web URL. Both click handlers wrap that same container with a SuccessAction and
 * send it as CompleteWithAction. The nested Factory takes its dependencies from the fragment's
 * component.
 */
package com.dravador.payment.v2.ui.checkout.success

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.environment.Environment
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.models.checkout.Offer
import com.dravador.models.checkout.Order
import com.dravador.payment.v2.CommerceManager
import com.dravador.payment.v2.PurchaseInput
import com.dravador.payment.success.SuccessAction
import com.dravador.ui.fragments.PMFragment

class PaymentSuccessViewModel(
    private val commerceManager: CommerceManager,
    environment: Environment,
    handle: SavedStateHandle
) : BaseViewModel() {

    /**
     * If "checkout_data" is missing, construction throws IllegalArgumentException.
     */
    private val container =
        requireNotNull(handle.get<CheckoutContainer<CheckoutData, CheckoutPresentation>>("checkout_data")) {
            "Value for \"checkout_data\" not present!!"
        }

    /**
     * An Offer may lack an order id, and then error throws IllegalStateException; an Order uses
     * its own id.
     */
    private val orderId: String = with(container.data) {
        when (this) {
            is Offer -> orderId ?: error("This should not be null here!!")
            is Order -> id
        }
    }

    /**
     * format fills only the path string, which is then appended to the web base. For order id abc
     * the result is web + "/mapp/purchases/abc?pageName=ORDER_DETAILS&pageType=new".
     */
    private val viewOrderMappPageUrl =
        with(environment.baseUrls) { web + "/mapp/purchases/%s?pageName=ORDER_DETAILS&pageType=new".format(orderId) }

    fun onViewOrderClicked() {
        val order = SuccessAction.ViewOrder(viewOrderMappPageUrl)
        commerceManager.input(PurchaseInput.UserInput.CompleteWithAction(container, order))
    }

    fun onContinueShoppingClicked() {
        val shopping = SuccessAction.ContinueShopping
        commerceManager.input(PurchaseInput.UserInput.CompleteWithAction(container, shopping))
    }

    class Factory(private val fragment: PMFragment) :
        AbstractSavedStateViewModelFactory(fragment, fragment.arguments) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            val component = fragment.fragmentComponent
            // This returns a PaymentSuccessViewModel whatever modelClass is requested.
            return PaymentSuccessViewModel(
                commerceManager = component.commerceManager,
                environment = component.environment,
                handle = handle
            ) as T
        }
    }

}
