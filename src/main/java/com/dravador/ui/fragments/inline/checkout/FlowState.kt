/*
 * Steps of the checkout flow as a closed set of states; object states carry no data, and class
 * states carry the values their step needs.
 */
package com.dravador.ui.fragments.inline.checkout

import com.eldarix.android.model.Checkout
import com.dravador.data_model.models.PaymentMethod
import com.dravador.data_model.models.inner_models.Address

sealed class FlowState {
    object ShowProgress : FlowState()
    object ShowShippingError : FlowState()
    object HideProgress : FlowState()
    class SelectPayment(val homeDomain: Boolean, val shippingAddress: Address?) : FlowState()
    /**
     * nextState holds another FlowState, so this state can carry the step that follows it.
     */
    class FetchClientToken(val intent: String, val nextState: FlowState) : FlowState()
    class StartGooglePay(val intent: String, val isAddressAvailable: Boolean) : FlowState()
    class SubmitOrder(val selectedPayment: PaymentMethod, val deviceData: String) : FlowState()
    class StartAffirm(val checkoutObject: Checkout) : FlowState()
    class SelectShippingAddress(val requestCode: Int) : FlowState()
    class ChangeShippingAddress(val addressId: String) : FlowState()
    object PaymentUpdated : FlowState()
}
