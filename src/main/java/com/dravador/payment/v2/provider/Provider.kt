/*
 * One payment provider's SDK bridge as PaymentManagerDelegate drives it: asked for a nonce, device
 * data or 3DS data, it answers every outcome through resultsCallback. It observes the host
 * activity's lifecycle, and activity results it claims through canHandleResult are handed to
 * handleResult.
 */
package com.dravador.payment.v2.provider

import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import com.dravador.payment.v2.method.PaymentInputMethod
import com.dravador.payment.v2.provider.results.ProviderResult

/**
 * Where a provider reports what its flows give.
 */
typealias ResultsCallback = (ProviderResult) -> Unit

interface Provider : DefaultLifecycleObserver {

    val resultsCallback: ResultsCallback

    fun getNonce(method: PaymentInputMethod)

    fun fetchDeviceData()

    fun fetch3DsData(action: String)

    fun canHandleResult(requestCode: Int): Boolean

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?)
}
