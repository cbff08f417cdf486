/*
 * Specializes the inline checkout view model for the offer details screen by adding a learn-more
 * link event and overriding how the next payment flow state is chosen. Each signal is a one-shot
 * Event on LiveData. A learn-more click first hides the dialog through the inherited dialog state,
 * then emits the link along with the fragment's Bundle.
 */
package com.dravador.ui.fragments.inline.offer

import android.os.Bundle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dravador.controllers.PaymentFlowHandler
import com.dravador.core.Event
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.inner_models.Address
import com.dravador.ui.fragments.inline.checkout.DialogState
import com.dravador.ui.fragments.inline.checkout.FlowState
import com.dravador.ui.fragments.inline.checkout.InlineCheckoutViewModel
import com.dravador.utils.toAffirmCheckout

class InlineOfferDetailViewModel(
    homeDomain: Domain,
    private val autoLaunchSubmit: Boolean
) : InlineCheckoutViewModel(homeDomain) {

    private val _onLearnMoreLink = MutableLiveData<Event<OfferFlowState>>()
    val onLearnMoreLink: LiveData<Event<OfferFlowState>> = _onLearnMoreLink

    fun onLearnMoreLinkClicked(fragmentData: Bundle) {
        // The dialog is hidden before the link event is set, so observers see the close first.
        _dialogState.value = Event(DialogState.HideDialog)
        _onLearnMoreLink.value = Event(OfferFlowState.SelectLearnMoreLink(fragmentData))
    }

    // Google Pay starts its own flow; Affirm is launched directly only when auto-submit is on.
    override fun getNextState(
        value: PaymentFlowHandler?,
        shippingAddress: Address?
    ): FlowState {
        val state = when {
            value?.selectedPaymentMethod?.paymentMethod == "gp" -> {
                // Both a null address and one without data give false.
                val addressAvailable = shippingAddress != null && shippingAddress.isDataAvailable
                FlowState.StartGooglePay("com.dravador.intents.ANDROID_PAYMENT_ADDED", addressAvailable)
            }
            // When autoLaunchSubmit is false, an Affirm selection falls through to HideProgress.
            autoLaunchSubmit && value?.selectedPaymentMethod?.paymentMethod == "af" -> {
                val checkout = checkoutFlowHandler?.dravadorOrder?.toAffirmCheckout()
                // requireNotNull throws IllegalArgumentException if there is no checkout handler
                // or order to convert.
                FlowState.StartAffirm(requireNotNull(checkout))
            }
            else -> {
                FlowState.HideProgress
            }
        }
        return state
    }
}
