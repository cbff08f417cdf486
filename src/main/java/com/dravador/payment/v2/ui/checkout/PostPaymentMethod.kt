/*
 * The checkout states a failed submission restarts through when the buyer brings another payment
 * method, and the refresh that a Loading state waits on.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.models.address.Address
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.payment.v2.ignoreAndLogInput
import com.dravador.payment.v2.method.SelectedPayment
import kotlinx.parcelize.Parcelize

/**
 * The payment method to use from now on is newPaymentMethod, or the selected one when none was
 * added; the view model hands it back as the payment selection, which returns to Ready.
 */
@Parcelize
data class PostPaymentMethod(
    override val container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
    override val shippingAddress: Address,
    override val selectedPayment: SelectedPayment,
    override val isPaymentBannerError: Boolean,
    override val isPaymentError: Boolean,
    val newPaymentMethod: SelectedPayment?,
) : CheckoutState {
    val payment: SelectedPayment
        get() = newPaymentMethod ?: selectedPayment

    override fun plus(input: CheckoutInput): CheckoutState = when (input) {
        is CheckoutInput.UserInput.OnPaymentSelection -> CheckoutState.Ready(
            container = container,
            shippingAddress = shippingAddress,
            selectedPayment = input.selectedPayment,
            isPaymentBannerError = false,
            isPaymentError = isPaymentError,
        )
        else -> ignoreAndLogInput(state = this, input = input)
    }
}

/**
 * A refreshed checkout goes on in Ready with the fresh container; a failed refresh goes on with
 * the container it had. Address, payment and error flags stay.
 */
fun applyOnContainerRefreshPerformed(
    container: CheckoutContainer<CheckoutData, CheckoutPresentation>,
    result: Result<CheckoutContainer<CheckoutData, CheckoutPresentation>>,
    address: Address?,
    payment: SelectedPayment?,
    isPaymentError: Boolean,
    isPaymentBannerError: Boolean,
): CheckoutState = CheckoutState.Ready(
    container = result.getOrDefault(container),
    shippingAddress = address,
    selectedPayment = payment,
    isPaymentBannerError = isPaymentBannerError,
    isPaymentError = isPaymentError,
)
