/*
 * Sealed parcelable base for Razorpay payment details, with extension getters that switch on the
 * concrete subtype to give a short method code and an optional saved-info id.
 */
package com.dravador.payment.razorpay.models

import android.os.Parcelable

import com.dravador.data_model.models.Money

sealed class RazorPayPaymentInfo: Parcelable {

    abstract val paymentProvider: String
    abstract val totalPriceAmount: Money
    abstract val razorPayPaymentMethod: String
}

// Short payment method code for the payment type
val RazorPayPaymentInfo.paymentMethod: String
get() {
    // Exhaustive when over the sealed subtypes: a new subtype won't compile until it is added here
    // and in paymentInfoId.
    return when (this) {
        is NewCardPaymentInfo -> {
            "cc"
        }
        is UpiPaymentInfo -> {
            "upi"
        }
        is SavedCardPaymentInfo -> {
            "cc"
        }
        is NetBankingPaymentInfo -> {
            "nb"
        }
    }
}

val RazorPayPaymentInfo.paymentInfoId: String?
    get() {
        return when (this) {
            is NewCardPaymentInfo -> {
                null
            }
            is SavedCardPaymentInfo -> {
                paymentInfoId
            }
            is UpiPaymentInfo -> {
                paymentInfoId
            }
            is NetBankingPaymentInfo -> {
                // Resolves to NetBankingPaymentInfo's own property, since members take precedence
                // over extensions, so this does not recurse.
                paymentInfoId
            }
        }
    }
