/*
 * The commands PaymentManager sends on paymentAction for PaymentManagerDelegate, which runs them
 * on the providers of the host activity.
 */
package com.dravador.payment.v2

import com.dravador.models.payment.provider.PaymentProviders
import com.dravador.models.payment.provider.ProviderType
import com.dravador.payment.v2.method.PaymentInputMethod

sealed interface PaymentDelegateAction {

    /**
     * Sets up a provider for each of the given providers that is not set up yet.
     */
    data class Initialize(val providers: PaymentProviders) : PaymentDelegateAction

    /**
     * Asks the provider of providerType for a nonce of the given method.
     */
    data class GetNonce(
        val providerType: ProviderType,
        val method: PaymentInputMethod
    ) : PaymentDelegateAction

    /**
     * Asks the provider of providerType for its device data.
     */
    data class GetExtraData(val providerType: ProviderType) : PaymentDelegateAction

    /**
     * Hands the server's 3DS action to the provider of providerType.
     */
    data class Get3DsData(
        val providerType: ProviderType,
        val actionJson: String
    ) : PaymentDelegateAction
}
