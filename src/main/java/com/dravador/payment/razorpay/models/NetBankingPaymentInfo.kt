/*
 * Net-banking payment as a parcelable RazorPayPaymentInfo subtype, carrying the chosen bank code
 * and an optional paymentInfoId that defaults to null.
 */
package com.dravador.payment.razorpay.models

import com.dravador.data_model.models.Money
import kotlinx.parcelize.Parcelize

@Parcelize
data class NetBankingPaymentInfo(
    override val paymentProvider: String,
    override val totalPriceAmount: Money,
    override val razorPayPaymentMethod: String = "netbanking",
    val paymentInfoId: String? = null,
    val bankCode: String,
): RazorPayPaymentInfo()
