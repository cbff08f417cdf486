/*
 * Wraps Braintree payment flows (card tokenizing, PayPal billing agreement, Google Pay and Venmo)
 * behind PaymentProvider and reports each outcome as a PaymentInfoModel on one LiveData.
 * addPayment and editPayment store the incoming method in currentPaymentMethod and start an SDK
 * request on the Braintree fragment. The result comes back later through the listener registered
 * in init. On success a coroutine first waits for device data, then copies currentPaymentMethod
 * with the nonce and any addresses and posts it. Because the callback reads whatever
 * currentPaymentMethod holds when it fires, only one flow should be in progress at a time.
 */
package com.dravador.payment.management.provider

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.Card
import com.braintreepayments.api.DataCollector
import com.braintreepayments.api.GooglePayment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.Venmo
import com.braintreepayments.api.models.CardBuilder
import com.braintreepayments.api.models.CardNonce
import com.braintreepayments.api.models.GooglePaymentCardNonce
import com.braintreepayments.api.models.GooglePaymentRequest
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.braintreepayments.api.models.VenmoAccountNonce
import com.google.android.gms.wallet.ShippingAddressRequirements
import com.google.android.gms.wallet.TransactionInfo
import com.dravador.application.PMApplication
import com.dravador.controllers.PaymentFlowHandler
import com.dravador.data_model.models.PMOrder
import com.dravador.payment.management.BrainTreeHelper
import com.dravador.payment.management.model.BrainTreeAddressUtil
import com.dravador.payment.management.model.PaymentInfoModel
import com.dravador.payment.management.model.PaymentMeta
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.ui.PMActivity

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Keeps the method of the flow in progress between the request and its callback; every posted
 * model is built from it.
 */
class BrainTreePaymentProvider(
    parentActivity: PMActivity,
    clientToken: String,
    private var currentPaymentMethod: PaymentMethod,
    private val scope: CoroutineScope,
    private val addressUtil: BrainTreeAddressUtil
) : PaymentProvider {
    /**
     * postValue lets SDK callbacks and coroutines publish from any thread; values posted in quick
     * succession may reach observers only as the latest one.
     */
    private val paymentInfoModelLiveData = MutableLiveData<PaymentInfoModel>()

    /**
     * Built from the client token and attached to the activity; every SDK call and the device-data
     * collection run through this fragment.
     */
    private var braintreeFragment: BraintreeFragment = BraintreeFragment.newInstance(
        parentActivity as AppCompatActivity,
        clientToken
    )

    init {
        val applicationComponent = PMApplication.getApplicationObject(parentActivity)
            .applicationComponent
        // The helper routes the fragment's success, cancel and error events to this listener,
        // which is the only path by which results reach the LiveData.
        applicationComponent.brainTreeHelper.setListeners(
            braintreeFragment,
            object : BrainTreeHelper.BrainTreeListener {
                override fun onSuccess(paymentMethodNonce: PaymentMethodNonce) {
                    // The when has no else branch, so a nonce of any other type posts nothing and
                    // observers never hear back.
                    when (paymentMethodNonce) {
                        is CardNonce, is VenmoAccountNonce -> updatePaymentNonce(paymentMethodNonce)
                        is PayPalAccountNonce -> updatePaypalNonce(paymentMethodNonce)
                        is GooglePaymentCardNonce -> updateGooglePayNonce(paymentMethodNonce)
                    }
                }

                override fun onCancel(requestCode: Int) {
                    // A cancel carries the request code and the stored method unchanged, with no
                    // token and no device data.
                    paymentInfoModelLiveData.postValue(
                        PaymentInfoModel.BrainTreePaymentInfoModel(
                            paymentData = currentPaymentMethod,
                            requestCode = requestCode,
                            paymentCanceled = true
                        )
                    )
                }

                override fun onFailure(error: Exception) {
                    // The error is logged first, then posted with the unchanged stored method so
                    // observers can tell which flow failed.
                    Timber.log(101, error)
                    paymentInfoModelLiveData.postValue(
                        PaymentInfoModel.BrainTreePaymentInfoModel(
                            paymentData = currentPaymentMethod,
                            error = error
                        )
                    )
                }
            }
        )
    }

    /**
     * Both Google Pay addresses may be null; each present one is converted using the nonce's type
     * label, and a missing one stays null in the copy.
     */
    private fun updateGooglePayNonce(googlePayPaymentMethodNonce: GooglePaymentCardNonce) {
        scope.launch {
            val deviceData = deviceData()
            val shipping = googlePayPaymentMethodNonce.shippingAddress
            val billing = googlePayPaymentMethodNonce.billingAddress
            val billingAddress = billing?.let {
                addressUtil.toDravaDorAddress(
                    it,
                    googlePayPaymentMethodNonce.typeLabel
                )
            }
            val shippingAddress = shipping?.let {
                addressUtil.toDravaDorAddress(
                    it,
                    googlePayPaymentMethodNonce.typeLabel
                )
            }
            // paymentMeta is replaced outright, so fields of the stored meta other than card type,
            // last four and email are not carried into the result.
            val paymentMethod = currentPaymentMethod.copy(
                paymentToken = googlePayPaymentMethodNonce.nonce as String,
                paymentMeta = PaymentMeta(
                    ccType = googlePayPaymentMethodNonce.cardType,
                    last4 = googlePayPaymentMethodNonce.lastFour,
                    payerEmail = googlePayPaymentMethodNonce.email
                ),
                billingAddress = billingAddress,
                shippingAddress = shippingAddress
            )
            paymentInfoModelLiveData.postValue(
                PaymentInfoModel.BrainTreePaymentInfoModel(
                    paymentData = paymentMethod,
                    deviceData = deviceData
                )
            )
        }
    }


    /**
     * Unlike Google Pay, PayPal addresses are read directly and checked with isEmpty; an empty
     * address becomes null rather than an empty converted address.
     */
    private fun updatePaypalNonce(paymentMethodNonce: PayPalAccountNonce) {
        scope.launch {
            val deviceData = deviceData()
            val billingAddress = if (paymentMethodNonce.billingAddress.isEmpty) {
                null
            } else {
                paymentMethodNonce.billingAddress.run {
                    addressUtil.toDravaDorAddress(
                        this,
                        paymentMethodNonce.typeLabel
                    )
                }
            }
            val shippingAddress = if (paymentMethodNonce.shippingAddress.isEmpty) {
                null
            } else {
                paymentMethodNonce.shippingAddress.run {
                    addressUtil.toDravaDorAddress(
                        this,
                        paymentMethodNonce.typeLabel
                    )
                }
            }

            // paymentMeta is not overwritten here, so the stored meta, including shippingRequired,
            // passes through to the result.
            val paymentMethod = currentPaymentMethod.copy(
                paymentToken = paymentMethodNonce.nonce,
                billingAddress = billingAddress,
                shippingAddress = shippingAddress
            )
            paymentInfoModelLiveData.postValue(
                PaymentInfoModel.BrainTreePaymentInfoModel(
                    paymentData = paymentMethod,
                    deviceData = deviceData
                )
            )
        }
    }

    /**
     * Card and Venmo results replace only the token; meta and addresses stay exactly as stored
     * when the flow started.
     */
    private fun updatePaymentNonce(paymentMethodNonce: PaymentMethodNonce) {
        scope.launch {
            val deviceData = deviceData()
            val paymentMethod = currentPaymentMethod.copy(
                paymentToken = paymentMethodNonce.nonce
            )
            paymentInfoModelLiveData.postValue(
                PaymentInfoModel.BrainTreePaymentInfoModel(
                    paymentData = paymentMethod,
                    deviceData = deviceData
                )
            )
        }
    }

    /**
     * Collection runs only while the fragment is added to its activity; otherwise the callback is
     * never invoked.
     */
    private fun collectDeviceData(callback: PaymentFlowHandler.DataCollectorInterface) {
        if (braintreeFragment.isAdded) {
            DataCollector.collectDeviceData(
                braintreeFragment
            ) { deviceData -> callback.onData(deviceData) }
        }
    }

    /**
     * Turns the callback into a suspending call that resumes with the first device-data string. If
     * collection is skipped because the fragment is detached, the calling coroutine stays
     * suspended and the success model is never posted.
     */
    private suspend fun deviceData(): String {
        return suspendCoroutine {
            collectDeviceData(object : PaymentFlowHandler.DataCollectorInterface {
                override fun onData(deviceData: String) {
                    it.resume(deviceData)
                }
            })
        }
    }


    /**
     * The method is copied before any SDK call so the callback sees a value that later changes to
     * the caller's reference cannot replace. A code that matches no branch starts nothing and
     * posts nothing.
     */
    override fun addPayment(paymentMethod: PaymentMethod) {
        currentPaymentMethod = paymentMethod.copy()
        when (currentPaymentMethod.paymentMethod) {
            // credit card
            "cc" -> {
                // Card number, expiry, CVV, first name, postal code and street come from the
                // method; nulls from missing meta or address are passed on as they are.
                val cardBuilder = CardBuilder().apply {
                    cardNumber(paymentMethod.paymentMeta?.creditCardNumber)
                        .expirationDate(paymentMethod.paymentMeta?.expirationDate)
                        .cvv(paymentMethod.paymentMeta?.cvcCode)
                        .firstName(paymentMethod.billingAddress?.name)
                        .postalCode(paymentMethod.billingAddress?.zip)
                        .streetAddress(paymentMethod.billingAddress?.street)
                }
                Card.tokenize(braintreeFragment, cardBuilder)
            }

            // PayPal
            "pp" -> {
                // shippingRequired must be set, or an IllegalArgumentException is thrown before
                // any request starts, leaving currentPaymentMethod already replaced.
                val address = PayPalRequest().apply {
                    shippingAddressRequired(
                        paymentMethod.paymentMeta?.shippingRequired
                            ?: throw IllegalArgumentException("Required value was null.")
                    )
                }
                PayPal.requestBillingAgreement(braintreeFragment, address)
            }

            // Google Pay
            "gp" -> {
                val shippingAddressRequired =
                    paymentMethod.paymentMeta?.shippingRequired
                // An empty requirements object is attached. Shipping itself is switched on or off
                // by shippingAddressRequired below.
                val shippingAddressRequirements = ShippingAddressRequirements.newBuilder()
                    .build()
                // Currency code and shippingRequired are both mandatory and throw
                // IllegalArgumentException when null. The billing address is always requested, so
                // the callback can normally fill billingAddress.
                val googlePaymentRequest = GooglePaymentRequest()
                    .transactionInfo(
                        TransactionInfo.newBuilder()
                            .setTotalPriceStatus(1)
                            .setCurrencyCode(
                                paymentMethod.paymentMeta?.currencyCode
                                    ?: throw IllegalArgumentException("Required value was null.")
                            )
                            .build()
                    )
                    .shippingAddressRequired(
                        shippingAddressRequired ?: throw IllegalArgumentException("Required value was null.")
                    )
                    .shippingAddressRequirements(shippingAddressRequirements)
                    .billingAddressRequired(true)
                GooglePayment.requestPayment(braintreeFragment, googlePaymentRequest)
            }

            // Venmo
            "vm" -> {
                // No request data is needed; the resulting VenmoAccountNonce is handled like a
                // card, replacing only the token.
                Venmo.authorizeAccount(braintreeFragment)
            }
        }
    }

    /**
     * Re-tokenizes an existing card without its number, using only expiry, CVV and address.
     * validate(false) switches off validation for this request, and the CardNonce returns through
     * updatePaymentNonce.
     */
    override fun editPayment(paymentMethod: PaymentMethod) {
        currentPaymentMethod = paymentMethod.copy()
        val cardBuilder = CardBuilder().apply {
            validate(false)
            expirationDate(paymentMethod.paymentMeta?.expirationDate)
                .cvv(paymentMethod.paymentMeta?.cvcCode)
                .firstName(paymentMethod.billingAddress?.name)
                .postalCode(paymentMethod.billingAddress?.zip)
                .streetAddress(paymentMethod.billingAddress?.street)
        }
        Card.tokenize(braintreeFragment, cardBuilder)
    }

    override fun checkout(paymentMethod: PaymentMethod, order: PMOrder) {

    }

    /**
     * Returns the same instance used by every flow, so one observer receives results from adds,
     * edits, cancels and failures alike.
     */
    override fun getPaymentInfo(): LiveData<PaymentInfoModel> {
        return paymentInfoModelLiveData
    }


}
