/*
 * Asks Google Pay once, when the app's graph builds it, whether it can pay with a card on this
 * device, in the environment's wallet (live in production, test elsewhere), and keeps the answer.
 * Until the answer comes, or when the question fails, Google Pay counts as not ready.
 */
package com.dravador.core.util

import android.app.Application
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.dravador.environment.Environment

class GooglePayAvailabilityTracker(application: Application, environment: Environment) {

    @Volatile
    var isGooglePayReady: Boolean = false
        private set

    init {
        val client = Wallet.getPaymentsClient(
            application,
            Wallet.WalletOptions.Builder().setEnvironment(environment.googleWalletEnvironment).build()
        )
        val request = IsReadyToPayRequest.newBuilder()
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_CARD)
            .addAllowedPaymentMethod(WalletConstants.PAYMENT_METHOD_TOKENIZED_CARD)
            .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_VISA)
            .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_AMEX)
            .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_DISCOVER)
            .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_JCB)
            .addAllowedCardNetwork(WalletConstants.CARD_NETWORK_MASTERCARD)
            .build()
        client.isReadyToPay(request).addOnCompleteListener { task ->
            isGooglePayReady = try {
                task.getResult(ApiException::class.java) == true
            } catch (e: ApiException) {
                false
            }
        }
    }
}
