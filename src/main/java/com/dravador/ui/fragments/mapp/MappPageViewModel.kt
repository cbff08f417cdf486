/*
 * Fetches an order for checkout on the view model's coroutine scope and passes the response to a
 * CheckoutFlowHandler, reporting progress and failure as UI events. Loading is switched on before
 * the repository call. It is switched off on both the success and failure paths before the result
 * or error is delivered.
 */
package com.dravador.ui.fragments.mapp

import androidx.lifecycle.viewModelScope
import com.dravador.app.R
import com.dravador.core.error.AlertType
import com.dravador.core.error.toDravadorException
import com.dravador.core.error.toUiErrorData
import com.dravador.core.string.StringResOnly
import com.dravador.core.viewmodel.BaseViewModel
import com.dravador.core.viewmodel.UiEvent
import com.dravador.data_model.models.NativePaymentMethods
import com.dravador.repository.user.UserRepository
import com.dravador.utils.CheckoutFlowHandler
import kotlinx.coroutines.launch

class MappPageViewModel(private val userRepository: UserRepository, private val userId: String) :
    BaseViewModel() {

    fun beginCheckout(
        checkoutFlowHandler: CheckoutFlowHandler,
        orderId: String
    ) {
        // The launch is tied to viewModelScope, so an unfinished order request is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            try {
                offerUiEvent(
                    UiEvent.Loading(true, StringResOnly(R.string.ordering))
                )
                val paymentMethod=NativePaymentMethods.nativePaymentMethodsJson
                val getOrderResponse = userRepository.getOrder(
                    userId,orderId,paymentMethod
                )
                offerUiEvent(
                    UiEvent.Loading(false)
                )
                // This runs only after loading is cleared. An exception thrown by the handler also
                // reaches the catch block below, which clears loading again and shows an error.
                checkoutFlowHandler.handleGetOrderResponse(getOrderResponse)
            } catch (e: Exception) {
                offerUiEvent(
                    UiEvent.Loading(false)
                )
                val exception = e.toDravadorException()
                // Any failure becomes a non-cancellable alert, with R.string.error_buy passed as
                // the alternate error format.
                val uiError = exception.toUiErrorData(
                    AlertType.NON_CANCELLABLE,
                    alternateErrorFormat = StringResOnly(R.string.error_buy)
                )
                offerUiEvent(UiEvent.Error(uiError))
            }
        }
    }
}
