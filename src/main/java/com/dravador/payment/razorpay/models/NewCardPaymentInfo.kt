/*
 * Card payment entered fresh, as a parcelable RazorPayPaymentInfo subtype holding raw card name,
 * number, expiry and CVV strings; razorPayPaymentMethod defaults to "card".
 */
package com.dravador.payment.razorpay.models

import com.dravador.data_model.models.Money
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewCardPaymentInfo(
    override val paymentProvider: String,
    override val totalPriceAmount: Money,
    override val razorPayPaymentMethod: String = "card",
    val cardName: String,
    val cardNumber: String,
    val cardExpiry: String,
    val cardCvv: String
): RazorPayPaymentInfo()
