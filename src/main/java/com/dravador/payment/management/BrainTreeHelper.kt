/*
 * Adapts a Braintree fragment's nonce, error and cancel callbacks to one BrainTreeListener
 * interface. setListeners stores the target and registers the three adapters on the fragment. Each
 * adapter forwards its event, and errors are also logged through Timber first.
 */
package com.dravador.payment.management

import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeErrorListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PaymentMethodNonce
import timber.log.Timber

class BrainTreeHelper {

    /**
     * Shared by all three adapters and replaced on each setListeners call, so every fragment
     * registered earlier also reports to the newest listener.
     */
    private var brainTreeListener: BrainTreeListener? = null
    private val nonceListener = PaymentMethodNonceCreatedListener { paymentMethodNonce ->
        brainTreeListener?.onSuccess(paymentMethodNonce)
    }

    private val cancelListener = BraintreeCancelListener {
        brainTreeListener?.onCancel(it)
    }

    private val errorListener = BraintreeErrorListener {
        Timber.log(101, it)
        brainTreeListener?.onFailure(it)
    }

    fun setListeners(braintreeFragment: BraintreeFragment, brainTreeListener: BrainTreeListener) {
        this.brainTreeListener = brainTreeListener
        braintreeFragment.addListener(nonceListener)
        braintreeFragment.addListener(errorListener)
        braintreeFragment.addListener(cancelListener)
    }

    /**
     * Returns null until setListeners has run.
     */
    fun getListener() = brainTreeListener

    interface BrainTreeListener {

        fun onSuccess(paymentMethodNonce: PaymentMethodNonce)

        fun onFailure(error: Exception)

        fun onCancel(requestCode: Int)
    }
}
