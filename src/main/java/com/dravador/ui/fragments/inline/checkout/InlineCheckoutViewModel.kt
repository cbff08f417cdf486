/*
 * A view model for an inline checkout screen that turns screen calls, activity results and
 * broadcast intent actions into LiveData events. Two handlers arrive through setters. Setting the
 * checkout handler publishes the order and its shipping data. Setting the payment handler
 * publishes the selected method and starts a client-token fetch, and the FetchClientToken event
 * carries the state to emit once the fetch finishes. Submitting branches on the method code: "gp"
 * goes through that fetch into Google Pay, "af" goes to Affirm, and any other code collects device
 * data and submits. The checkout handler must be set first whenever Affirm is supported, because
 * the promotion check requires the order.
 */
package com.dravador.ui.fragments.inline.checkout

import android.app.Activity.RESULT_OK
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravador.controllers.PaymentFlowHandler
import com.dravador.core.Event
import com.dravador.data_model.models.Domain
import com.dravador.data_model.models.PMOrder
import com.dravador.data_model.models.PaymentMethod
import com.dravador.data_model.models.inner_models.Address
import com.dravador.utils.CheckoutFlowHandler
import com.dravador.utils.toAffirmCheckout
import com.dravador.utils.toPaymentMethod
import java.math.BigDecimal
import timber.log.Timber

/**
 * homeDomain is compared with the order's origin domain when choosing the payment picker.
 */
open class InlineCheckoutViewModel(private val homeDomain: Domain): ViewModel() {

    private val _order = MutableLiveData<PMOrder>()
    val order: LiveData<PMOrder> = _order

    /**
     * Protected so subclasses overriding onSubmit or getNextState can emit states too.
     */
    protected val _flowState = MutableLiveData<Event<FlowState>>()
    val flowState: LiveData<Event<FlowState>> = _flowState

    protected val _dialogState = MutableLiveData<Event<DialogState>>()
    val dialogState: LiveData<Event<DialogState>> = _dialogState

    private val _shippingData = MutableLiveData<InlineUiState.ShippingData>()
    var shippingData: LiveData<InlineUiState.ShippingData> = _shippingData

    private val _selectedPaymentMethod = MutableLiveData<PaymentMethod?>()
    val selectedPaymentMethod: LiveData<PaymentMethod?> = _selectedPaymentMethod

    private val _paymentMethodUpdated = MutableLiveData<Event<FlowState>>()
    val paymentMethodUpdated: LiveData<Event<FlowState>> = _paymentMethodUpdated

    private val _togglePaymentTable = MutableLiveData<Event<Boolean>>()
    val togglePaymentTable: LiveData<Event<Boolean>> = _togglePaymentTable

    private val _fetchAffirm = MutableLiveData<Event<BigDecimal>>()
    val fetchAffirm: LiveData<Event<BigDecimal>> = _fetchAffirm

    /**
     * Emits ShowProgress and then FetchClientToken one after the other. The follow-up state is
     * computed now from the order's shipping_address and is only released by the
     * PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I action in onNotificationResults.
     */
    var paymentFlowHandler: PaymentFlowHandler? = null
        set(value) {
            field = value
            _selectedPaymentMethod.value = value?.selectedPaymentMethod
            val nextState = getNextState(value, checkoutFlowHandler?.dravadorOrder?.shipping_address)
            _flowState.value = Event(FlowState.ShowProgress)
            _flowState.value = Event(FlowState.FetchClientToken("com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I", nextState))
            checkAndFetchAffirmPromotion()
        }

    /**
     * With "gp" selected, Google Pay starts and its flag is true only when an address exists and
     * reports isDataAvailable. In every other case, including a null handler, HideProgress ends
     * the progress that the setter showed.
     */
    open fun getNextState(
        value: PaymentFlowHandler?,
        shippingAddress: Address?
    ): FlowState {
        return if (value?.selectedPaymentMethod?.paymentMethod == "gp")
            FlowState.StartGooglePay("com.dravador.intents.ANDROID_PAYMENT_ADDED", shippingAddress != null && shippingAddress.isDataAvailable)
        else
            FlowState.HideProgress
    }

    /**
     * Assigning null keeps the previously published order and shipping data.
     */
    open var checkoutFlowHandler: CheckoutFlowHandler? = null
        set(value) {
            field = value
            if (value != null) {
                val address =  value.dravadorOrder?.shippingAddress
                val isEditable = value.canEditAddress()
                _shippingData.value = InlineUiState.ShippingData(address, isEditable)
                _order.value = value.dravadorOrder
            }
        }

    fun onAddressUpdated() {
        // Throws IllegalArgumentException if no checkout handler has been set.
        val checkoutFlowHandler = requireNotNull(checkoutFlowHandler)
        val address =  checkoutFlowHandler.dravadorOrder?.shippingAddress
        val isEditable = checkoutFlowHandler.canEditAddress()
        _shippingData.value = InlineUiState.ShippingData(address, isEditable)
        _order.value = checkoutFlowHandler.dravadorOrder
        // Pushes the refreshed order into the payment handler, then re-checks Affirm against the
        // new balance.
        paymentFlowHandler?.fillHandlerWithCheckoutData(checkoutFlowHandler.dravadorOrder.orderId, checkoutFlowHandler.flowEntityType, checkoutFlowHandler.dravadorOrder, checkoutFlowHandler.listingsMeta)
        checkAndFetchAffirmPromotion()
    }

    fun onPaymentUpdated() {
        _paymentMethodUpdated.value = Event(FlowState.PaymentUpdated)
        _selectedPaymentMethod.value = paymentFlowHandler?.selectedPaymentMethod
    }

    fun onSelectAddress() {
        _dialogState.value = Event(DialogState.HideDialog)
        // 107 is the request code answered in onActivityResult
        _flowState.value = Event(FlowState.SelectShippingAddress(107))
    }

    fun onSelectPayment() {
        _dialogState.value = Event(DialogState.HideDialog)
        // Without a checkout handler the origin domain is null, so this is false.
        val useStarshipBag = homeDomain == checkoutFlowHandler?.dravadorOrder?.originDomain
        _flowState.value = Event(FlowState.SelectPayment(useStarshipBag, checkoutFlowHandler?.dravadorOrder?.shippingAddress))
    }

    fun onSelectAffirm() {
        // Throws if there is no payment handler or if it offers no "af" method.
        val method = paymentFlowHandler?.getSupportedPaymentMethodOfType("af")
        val affirmMethod = requireNotNull(method).toPaymentMethod()
        paymentFlowHandler?.onPaymentMethodSelected(affirmMethod)
        _selectedPaymentMethod.value = paymentFlowHandler?.selectedPaymentMethod
    }

    open fun onSubmit() {

        // Submitting without a selected method throws.
        val payment = requireNotNull(paymentFlowHandler?.selectedPaymentMethod)

        if (payment.paymentMethod == "gp") {
            _flowState.value = Event(FlowState.ShowProgress)
            // A missing address or address data counts as false.
            val hasAddress = checkoutFlowHandler?.dravadorOrder?.shipping_address?.isDataAvailable ?: false
            _flowState.value = Event(FlowState.FetchClientToken("com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I", FlowState.StartGooglePay(
                "com.dravador.intents.ANDROID_PAYMENT_ADDED",  hasAddress)))
        } else if (payment.paymentMethod == "af") {
            // Affirm starts only when the checkout handler reports an address; otherwise a
            // shipping error is shown.
            if (checkoutFlowHandler?.isAddressAvailable() == true)
                _flowState.value = Event(FlowState.StartAffirm(requireNotNull(checkoutFlowHandler?.dravadorOrder?.toAffirmCheckout())))
            else
                _flowState.value = Event(FlowState.ShowShippingError)
        } else
            paymentFlowHandler?.collectDeviceData { deviceData ->
                _flowState.value = Event(FlowState.SubmitOrder(payment, deviceData))
            }
    }

    fun onAffirmComplete(token: String) {
        // The Affirm token is passed as the first argument of copy on the selected method.
        val method = requireNotNull(paymentFlowHandler?.selectedPaymentMethod).copy(token)
        paymentFlowHandler?.collectDeviceData { deviceData ->
            _flowState.value = Event(FlowState.SubmitOrder(method, deviceData))
        }
    }

    fun onPaymentError(error: String? = null) {
        (paymentFlowHandler ?: throw IllegalArgumentException("Required value was null.")).also {
            it.paymentErred()
            // Republishes whatever selection the handler holds after paymentErred.
            _selectedPaymentMethod.value = it.selectedPaymentMethod
            if (error != null) {
                // Logs at priority 101, and only when an error message was given.
                Timber.log(101, Exception("Payment Error Message: $error"))
            }
        }
    }


    open fun resetDialogState() {
        // Re-emits the last dialog state as a new Event. ShowDialog is the default when none has
        // been emitted yet.
        val state: DialogState = dialogState.value?.peekContent() ?: DialogState.ShowDialog
        _dialogState.value = Event(state)
    }


    fun tooglePaymentTable() {
        // Flips the last emitted value, so the first call emits true.
        val isOpen = togglePaymentTable.value?.peekContent() ?: false
        _togglePaymentTable.value = Event(!isOpen)
    }

    private fun checkAndFetchAffirmPromotion() {
        // Precondition: the order and its net balance must be set, or requireNotNull throws.
        if (paymentFlowHandler?.isPaymentSupported("af") == true) {
            val orderPrice = requireNotNull(order.value?.netBalanceAmount?.value)
            _fetchAffirm.value = Event(orderPrice)
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            when(requestCode) {
                107 -> {
                    // Missing extras do nothing, but extras without ADDRESS_ID throw.
                    data.extras?.let {
                        val addressId = requireNotNull(it.getString("ADDRESS_ID"))
                        _flowState.value = Event(FlowState.ShowProgress)
                        _flowState.value = Event(FlowState.ChangeShippingAddress(addressId))
                    }
                }
            }
        }
    }

    fun onNotificationResults(intent: Intent?) {
        if (intent != null) {
            when (intent.action) {
                "com.dravador.intents.RESET_CHECKOUT_DATA_ON_PAYMENTS" -> {
                    // Clears the Google Pay nonce before clearing the checkout data.
                    paymentFlowHandler?.resetGooglePayNonce()
                    paymentFlowHandler?.clearCheckoutData()
                }
                "com.dravador.intents.UPDATING_SHIPPING_ADDRESS" -> {
                    _flowState.value = Event(FlowState.ShowProgress)
                    _dialogState.value = Event(DialogState.ShowDialog)
                }
                "com.dravador.intents.SHIPPING_ADDRESS_UPDATED" -> {
                    _flowState.value = Event(FlowState.HideProgress)
                    // Hides progress first, then republishes the updated address and order.
                    onAddressUpdated()
                }
                "com.dravador.intents.PAYMENT_OPTION_SELECTED" -> {
                    _dialogState.value = Event(DialogState.ShowDialog)
                    onPaymentUpdated()
                }
                "com.dravador.intents.PAYMENT_CLIENT_TOKEN_FETCH_COMPLETE_I" -> {
                    // The follow-up state is emitted only if the latest flow state is still
                    // FetchClientToken; a state emitted in between makes this completion a no-op.
                    // For example, after the payment handler setter emits FetchClientToken(…,
                    // StartGooglePay(…, true)), this branch emits StartGooglePay(…, true).
                    val state = _flowState.value
                    if (state?.peekContent() is FlowState.FetchClientToken) {
                        val fetchState = (state.peekContent() as FlowState.FetchClientToken).nextState
                        _flowState.value = Event(fetchState)
                    }
                }
                "com.dravador.intents.ANDROID_PAYMENT_ADDED" -> {
                    // The Google Pay result submits with the current selection. It throws if there
                    // is no handler or no selection.
                    val paymentHandler = requireNotNull(paymentFlowHandler)
                    paymentHandler.collectDeviceData { deviceData ->
                        _flowState.value = Event(FlowState.SubmitOrder(requireNotNull(paymentHandler.selectedPaymentMethod), deviceData))
                    }
                }
                "com.dravador.intents.RESET_GOOGLE_PAY_WALLET" -> {
                    paymentFlowHandler?.resetGooglePayNonce()
                }
                else -> {
                    //nothing to resolve
                }
            }
        }
    }
}
