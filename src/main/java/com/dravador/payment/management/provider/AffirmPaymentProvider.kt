/*
 * Connects an Affirm checkout started from a PMActivity to the payment flow's LiveData of
 * PaymentInfoModel. checkout records the shared ViewModel's current result event, registers this
 * provider as a forever observer and starts Affirm's checkout. Results that arrive through
 * AffirmProviderViewModel become success, cancellation or error models, which are posted to the
 * LiveData that getPaymentInfo returns. The observer has no lifecycle owner, so cleanup must
 * remove it.
 */
package com.dravador.payment.management.provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.eldarix.android.Affirm
import com.dravador.core.Event
import com.dravador.data_model.models.PMOrder
import com.dravador.payment.management.model.PaymentInfoModel
import com.dravador.payment.management.model.PaymentMethod
import com.dravador.ui.AffirmProviderViewModel
import com.dravador.ui.AffirmResult
import com.dravador.ui.PMActivity
import com.dravador.utils.toAffirmCheckout
import timber.log.Timber

class AffirmPaymentProvider(private val parentActivity: PMActivity,
                            private var currentPaymentMethod: PaymentMethod) : PaymentProvider,
    Observer<Event<AffirmResult?>> {

    private var affirmProviderViewModel: AffirmProviderViewModel =
            ViewModelProvider(parentActivity).get(AffirmProviderViewModel::class.java)
    private val affirmPaymentInfoModelLiveData = MutableLiveData<PaymentInfoModel>()
    /**
     * Holds the event already stored when checkout starts, because observeForever delivers the
     * current value at once and that earlier result must be ignored.
     */
    private var staleResultEvent: Event<AffirmResult?>? = null

    override fun addPayment(paymentMethod: PaymentMethod) {
    }

    override fun editPayment(paymentMethod: PaymentMethod) {
    }

    override fun checkout(paymentMethod: PaymentMethod, order: PMOrder) {
        currentPaymentMethod = paymentMethod.copy()
        staleResultEvent = affirmProviderViewModel.affirmResultsLiveData.value
        affirmProviderViewModel.affirmResultsLiveData.observeForever(this)
        Affirm.startCheckout(parentActivity, order.toAffirmCheckout(), false)
    }

    override fun getPaymentInfo(): LiveData<PaymentInfoModel> {
        return affirmPaymentInfoModelLiveData
    }

    override fun cleanup() {
        affirmProviderViewModel.affirmResultsLiveData.removeObserver(this)
    }

    override fun onChanged(affirmResult: Event<AffirmResult?>) {
        // Uses an identity check, so only the replayed event is skipped and any new Event instance
        // is handled.
        if (affirmResult === staleResultEvent) return
        // peekContent reads the result without marking it handled. A null event or an unmatched
        // result type posts nothing.
        val result = affirmResult?.peekContent()

        // Get data from result to make payment
        val isSuccess = result is AffirmResult.AffirmCheckoutSuccess
        if (isSuccess) {
            // The token fills the copy's first parameter, and the resulting method is posted as
            // the payment info.
            val newPaymentMethodWithNonce = currentPaymentMethod.copy((result as AffirmResult.AffirmCheckoutSuccess).token)
            affirmPaymentInfoModelLiveData.postValue(PaymentInfoModel.AffirmPaymentInfoModel(newPaymentMethodWithNonce))
            return
        }

        val isCancelled = result is AffirmResult.AffirmCheckoutCancelled
        if (isCancelled) {
            // A cancellation posts the unchanged method with no exception and the flag set to
            // true.
            affirmPaymentInfoModelLiveData.postValue(PaymentInfoModel.AffirmPaymentInfoModel(currentPaymentMethod, null, true))
            return
        }

        val isError = result is AffirmResult.AffirmCheckoutError
        if (isError) {
            val errorMessage = (result as AffirmResult.AffirmCheckoutError).message
            // The message is logged only when it is non-null. The posted Exception is built with
            // the message in either case.
            errorMessage?.let {
                Timber.log(101, Exception("BrainTreeError: $errorMessage"))
            }
            affirmPaymentInfoModelLiveData.postValue(PaymentInfoModel.AffirmPaymentInfoModel(currentPaymentMethod,
                Exception(errorMessage)))
        }
    }
}
