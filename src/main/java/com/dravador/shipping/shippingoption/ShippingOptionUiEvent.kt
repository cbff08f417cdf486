/*
 * What the shipping-option view model asks its screen to do: close, hand the updated checkout
 * back to the caller, or open the address or pickup-point picker.
 */
package com.dravador.shipping.shippingoption

import com.dravador.address.select.SelectAddressMode
import com.dravador.core.viewmodel.UiEvent
import com.dravador.models.checkout.CheckoutData
import com.dravador.shipping.pickuppoint.PickupPointFragment

sealed interface ShippingOptionUiEvent : UiEvent {
    object CloseScreen : ShippingOptionUiEvent

    data class PassBackResult(val checkoutData: CheckoutData) : ShippingOptionUiEvent

    data class LaunchAddressSelectionScreen(val mode: SelectAddressMode) : ShippingOptionUiEvent

    data class LaunchPickupPointScreen(val pageInfo: PickupPointFragment.PageInfo) : ShippingOptionUiEvent
}
