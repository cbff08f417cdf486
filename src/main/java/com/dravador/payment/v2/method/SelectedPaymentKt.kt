/*
 * Converts a PaymentMethod into the matching SelectedPayment subtype, copying only the fields each
 * subtype takes. The JvmName annotation sets the Java class name that holds this top-level
 * extension function.
 */
@file:JvmName("SelectedPaymentKt")

package com.dravador.payment.v2.method

import com.dravador.models.payment.method.Affirm
import com.dravador.models.payment.method.Card
import com.dravador.models.payment.method.GooglePay
import com.dravador.models.payment.method.NetBanking
import com.dravador.models.payment.method.PayPal
import com.dravador.models.payment.method.PaymentMethod
import com.dravador.models.payment.method.Unknown
import com.dravador.models.payment.method.Upi
import com.dravador.models.payment.method.Venmo
import java.time.YearMonth

/**
 * Returns the equivalent of this [PaymentMethod] as a [SelectedPayment] instance.
 */
fun PaymentMethod.toSelectedPayment(): SelectedPayment {
    // This when is an expression with no else branch, so every PaymentMethod subtype must be
    // handled and a new subtype breaks compilation. Unknown is rejected by error with an
    // IllegalStateException. Affirm keeps only the payment token. GooglePay keeps the method type,
    // provider type and image URL, with its other three arguments null. NetBanking and Upi carry
    // no token or status.
    return when (this) {
        is Affirm ->
            SelectedAffirm(
                paymentToken
            )

        is Card -> {
            // Expiration stays null unless both month and year are present. For example, a month
            // of 7 and a year whose value is 2027 give YearMonth 2027-07, while a missing year
            // gives null.
            val expirationMonth = this.meta.expirationMonth
            val expirationYear = this.meta.expirationYear
            val expiration =
                if (expirationMonth == null || expirationYear == null) null
                else YearMonth.of(expirationYear.value, expirationMonth)

            // The last argument is positional after the named ones, so it passes null to the
            // constructor's final parameter.
            SelectedSavedCard(
                methodType = methodType,
                providerType = providerType,
                status = status,
                token = paymentToken,
                imageUrl = this.meta.imageUrl,
                paymentInfoId = paymentInfoId,
                billingAddress = billingAddress,
                type = this.meta.type,
                last4 = this.meta.last4,
                expiration = expiration,
                null
            )
        }

        is GooglePay ->
            SelectedGooglePay(
                methodType,
                providerType,
                null,
                this.meta.imageUrl,
                null,
                null
            )

        is NetBanking ->
            SelectedNetBanking(
                methodType = methodType,
                providerType = providerType,
                imageUrl = this.meta.imageUrl,
                bankId = this.meta.bankId,
                paymentInfoId = paymentInfoId,
                bankName = this.meta.bankName
            )

        is PayPal -> SelectedPayPal(
            methodType,
            providerType,
            status,
            paymentToken,
            this.meta.imageUrl,
            paymentInfoId,
            this.meta.payerEmail
        )

        is Unknown ->
            error("We cannot select a unknown payment method!!")

        is Upi ->
            SelectedUpi(
                methodType = methodType,
                providerType = providerType,
                imageUrl = this.meta.imageUrl,
                virtualPaymentAddress = this.meta.virtualPaymentAddress,
                paymentInfoId = this.paymentInfoId
            )

        is Venmo ->
            SelectedVenmo(
                methodType = methodType,
                providerType = providerType,
                status = status,
                token = paymentToken,
                imageUrl = this.meta.imageUrl,
                paymentInfoId = paymentInfoId
            )
    }
}
