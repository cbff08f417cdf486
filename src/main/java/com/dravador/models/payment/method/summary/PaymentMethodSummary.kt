/*
 * A kind of payment method that checkout offers for adding a new one, with the providers that can
 * process it. Each kind is its own class in this package; some carry what their form lists.
 */
package com.dravador.models.payment.method.summary

import android.os.Parcelable
import com.dravador.models.payment.method.MethodType
import com.dravador.models.payment.provider.ProviderType

sealed interface PaymentMethodSummary : Parcelable {
    val methodType: MethodType
    val providerTypes: List<ProviderType>
}
