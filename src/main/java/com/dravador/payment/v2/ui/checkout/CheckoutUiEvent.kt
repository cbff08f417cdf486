/*
 * What the checkout view model asks its screen to do: fetch the Affirm promo text, or open the
 * page the flow moved to (payment picker, shipping options, address picker, success page).
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.address.select.SelectAddressMode
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.checkout.CheckoutContainer
import com.dravador.models.checkout.CheckoutData
import com.dravador.models.checkout.CheckoutPresentation
import com.dravador.my.payment.MyPaymentsMode
import com.dravador.payment.promo.AffirmPromoInput
import com.dravador.shipping.shippingoption.ShippingOptionFragment

sealed interface CheckoutUiEvent : UiEvent {

    data class AffirmPromo(val input: AffirmPromoInput) : CheckoutUiEvent

    sealed interface Launch : CheckoutUiEvent {
        data class SelectPayment(val checkoutSelect: MyPaymentsMode.CheckoutSelect) : Launch

        data class SelectShippingOption(val pageInfo: ShippingOptionFragment.PageInfo) : Launch

        data class SelectAddress(val selectAddress: SelectAddressMode.SelectAddress) : Launch

        data class SuccessPage(val container: CheckoutContainer<CheckoutData, CheckoutPresentation>) : Launch
    }
}
