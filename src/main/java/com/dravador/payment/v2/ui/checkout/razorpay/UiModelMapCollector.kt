/*
 * Turns each Razorpay state into a RazorpayUiModel whose only content is an optional loading text,
 * and emits one model per state. Initializing the provider or payment, setting up the web view and
 * submitting show the loading string; every other state clears it with null.
 */
package com.dravador.payment.v2.ui.checkout.razorpay

import com.dravador.core.string.StringResOnly
import com.raltetia.roktsdk.R
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class UiModelMapCollector(private val collector: FlowCollector<RazorpayUiModel>) : FlowCollector<RazorpayState> {

    override suspend fun emit(value: RazorpayState) {
        // Every state is logged at debug level by its qualified class name, before it is mapped.
        Timber.d("Razorpay State: ${value::class.qualifiedName}")

        value.run {
            // The when has no else branch, so it must cover every state. Adding a state forces a
            // choice here between a loading text and none.
            when (this) {
                is RazorpayState.InitializeProvider -> null
                is RazorpayState.InitializingPayment -> StringResOnly(res = R.string.loading)
                is RazorpayState.AwaitingRazorpayResult -> null
                is RazorpayState.AwaitingSuccessResult -> null
                is RazorpayState.InitializingProvider -> StringResOnly(res = R.string.loading)
                is RazorpayState.InitializePayment -> null
                is RazorpayState.OpenSuccessPage -> null
                is RazorpayState.Submitting -> StringResOnly(res = R.string.loading)
                is RazorpayState.PaymentFailed -> null
                is RazorpayState.SubmitFromFailure -> null
                is RazorpayState.SubmitFromSuccess -> null
                is RazorpayState.SetupWebView -> StringResOnly(res = R.string.loading)
            }
        }.let { RazorpayUiModel(loading = it) }
            .let { collector.emit(it) }
    }
}
