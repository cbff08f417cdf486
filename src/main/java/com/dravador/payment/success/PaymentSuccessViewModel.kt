/*
 * Turns the two button actions into LaunchPage UI events carrying a SuccessAction. "View order"
 * carries a web URL built once from the "order_id" saved-state value.
 */
package com.dravador.payment.success

import androidx.lifecycle.SavedStateHandle
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.environment.Environment

class PaymentSuccessViewModel(savedStateHandle: SavedStateHandle, val environment: Environment) :
    BaseViewModel() {
    sealed class PaymentSuccessUiEvents : UiEvent {
        data class LaunchPage(val successAction: SuccessAction) : PaymentSuccessUiEvents()
    }

    /**
     * This is evaluated at construction, so a missing "order_id" throws IllegalArgumentException
     * and creation fails. With order_id "123", the URL is the web base followed by
     * "/mapp/purchases/123?pageName=ORDER_DETAILS&pageType=new".
     */
    private val viewOrderMappPageUrl = "${environment.baseUrls.web}${String.format(
        "/mapp/purchases/%s?pageName=ORDER_DETAILS&pageType=new", (
                savedStateHandle.get<String>("order_id")
                    ?: throw IllegalArgumentException("Value for \"order_id\" not present!!")
                )
    )}"

    fun onViewOrderClicked() {
        offerUiEvent(PaymentSuccessUiEvents.LaunchPage(SuccessAction.ViewOrder(viewOrderMappPageUrl)))
    }

    fun onContinueShoppingClicked() {
        offerUiEvent(PaymentSuccessUiEvents.LaunchPage(SuccessAction.ContinueShopping))
    }
}
