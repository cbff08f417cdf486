/*
 * Turns a checkout input into the next state by combining it with the current state through the
 * plus operator. For some user inputs it first fires a button-click or UI tracking event. Every
 * branch returns state + input, so tracking never changes the resulting state.
 */
package com.dravador.payment.v2.ui.checkout

import com.dravador.models.checkout.OfferFlowType
import com.dravador.models.checkout.OrderFlowType
import com.dravador.payment.v2.method.SelectedAffirm
import com.dravador.payment.v2.method.SelectedGooglePay
import com.dravador.utils.event_tracking.Event
import com.dravador.utils.tracking.TrackingData

private fun CheckoutViewModel.applyCheckoutInput(state: CheckoutState, input: CheckoutInput): CheckoutState =
    when (input) {
        // The also block runs the tracking call and then hands the same input, unchanged, to the
        // plus.
        CheckoutInput.UserInput.SelectPayment -> state + input.also { trackButtonClick("change_payment") }

        is CheckoutInput.UserInput.OnPaymentSelection -> {
            if (input.selectedPayment is SelectedAffirm)
                trackButtonClick("switch_to_affirm")
            state + input
        }
        CheckoutInput.UserInput.ShippingSavingsBannerClicked -> {
          offerUiEvent(TrackingData("click", Event.getActionObject("link", "save_shipping_banner"), null))
          state + input
        }
        CheckoutInput.UserInput.SelectAddress -> state + input.also {
          val shippingAddress = state.shippingAddress
          // An address that exists but has a null or blank id is tracked as an edit. A missing
          // address, or one with an id, is tracked as a change.
          if(shippingAddress != null && shippingAddress.id.isNullOrBlank()) {
            trackButtonClick("edit_shipping_address")
          } else {
            trackButtonClick("change_shipping_address")
          }
        }
        CheckoutInput.UserInput.SubmitClick -> state + input.also {
          // The event name is chosen by the flow type first, and in the CHECKOUT_V1 flows also by
          // the selected payment. For example, a CHECKOUT_V1 order paid with Google Pay tracks
          // submit_order_android_pay.
          val trackingEvent= when (state.container.presentation.flowType) {
            OfferFlowType.CHECKOUT_V1 -> when(state.selectedPayment) {
              is SelectedAffirm -> "complete_order_affirm"
              else -> "submit_offer"
            }
            OrderFlowType.CHECKOUT_V1 -> when(state.selectedPayment) {
              is SelectedAffirm -> "complete_order_affirm"
              is SelectedGooglePay -> "submit_order_android_pay"
              else -> "submit_order"
            }
            OfferFlowType.SHIPPING_SUMMARY_PAYMENT,
            OfferFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT,
            OfferFlowType.SHIPPING_SUMMARY -> "submit_offer"
            OrderFlowType.SHIPPING_SUMMARY_PAYMENT,
            OrderFlowType.SHIPPING_SUMMARY_SKIP_PAYMENT -> "submit_order"
          }
          trackButtonClick(trackingEvent)
        }
        else -> state + input
    }
