/*
 * Stands in for payment providers that have no implementation: every request answers
 * resultsCallback with UnsupportedProvider instead of throwing, and it claims no activity results.
 */
package com.dravador.payment.v2.provider

import android.content.Intent
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.provider.results.ProviderResult

internal class UnsupportedProvider(
    override val resultsCallback: ResultsCallback,
) : Provider {

    override fun getNonce(method: PaymentInputMethod) {
        resultsCallback(ProviderResult.UnsupportedProvider)
    }

    override fun fetchDeviceData() {
        resultsCallback(ProviderResult.UnsupportedProvider)
    }

    override fun fetch3DsData(action: String) {
        resultsCallback(ProviderResult.UnsupportedProvider)
    }

    /**
     * Returning false means activity results are never routed to this provider, so handleResult
     * stays empty.
     */
    override fun canHandleResult(requestCode: Int): Boolean {
        return false
    }

    override fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }
}
