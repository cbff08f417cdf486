/*
 * Builds the flat JSON payload for a Razorpay payment request from a payment-info object, and
 * turns an error JSON string into a RazorPayException. getJSONObject writes the shared order,
 * amount, currency and save fields first. It then adds fields chosen by the payment info's
 * concrete type. Private helpers convert the amount to subunits and split a card expiry into month
 * and year.
 */
package com.dravador.payment.razorpay.payment

import com.dravador.data_model.models.Money
import com.dravador.payment.razorpay.models.NetBankingPaymentInfo
import com.dravador.payment.razorpay.models.NewCardPaymentInfo
import com.dravador.payment.razorpay.models.RazorPayPaymentInfo
import com.dravador.payment.razorpay.models.SavedCardPaymentInfo
import com.dravador.payment.razorpay.models.UpiPaymentInfo
import com.dravador.utils.safeSubstring
import org.json.JSONObject

fun RazorPayPaymentInfo.getJSONObject(
    customerId : String,
    orderId : String,
    savePayment: Boolean = true
) = JSONObject().apply {
    put("customer_id", customerId)
    put("order_id", orderId)
    put("amount", toRazorPayMoney(totalPriceAmount))
    put("method", razorPayPaymentMethod)
    put("currency", totalPriceAmount.currency.currencyCode)
    // The save flag is sent as the integer 1 or 0 rather than as a boolean.
    if(savePayment) put("save", 1) else put("save", 0)
    // Keys such as card[number] are literal flat keys, not nested objects, and each branch adds
    // only the fields its payment type carries.
    when(this@getJSONObject) {
        is NewCardPaymentInfo -> {
            put("card[name]", cardName)
            put("card[number]", cardNumber)
            val (month, year) = cardExpiry.getExpiryMonthAndYear()
            put("card[expiry_month]", month)
            put("card[expiry_year]", year)
            put("card[cvv]", cardCvv)
        }
        is SavedCardPaymentInfo -> {
            put("token", paymentToken)
            put("card[cvv]", cardCvv)
        }
        is NetBankingPaymentInfo -> put("bank", bankCode)
        is UpiPaymentInfo -> put("vpa", upiId)
    }
}

/**
 * Reads error.reason from the response; if the string is not valid JSON or either key is missing,
 * the exception is built without a reason.
 */
fun getRazorPayException(errorJsonString: String) :RazorPayException {
    return try {
        val razorPayJSONError = JSONObject(errorJsonString).getJSONObject("error")
        RazorPayException("Razorpay error occurred", razorPayJSONError.getString("reason"))
    }
    catch (e: Exception) {
        RazorPayException("Razorpay error occurred")
    }
}

// Amount expressed in the currency's smallest unit
private fun toRazorPayMoney(money: Money): Int {
    // Converts to the currency's smallest unit. For example, 12.50 with 100 subunits to the unit becomes
    // 1250. Any digits beyond the subunit are dropped by toInt.
    return money.value.multiply(money.currency.subunitToUnit.toBigDecimal()).toInt()
}

/**
 * Splits at the first slash, so "12/27" gives separator 2, month "12" and year "27".
 */
private fun String.getExpiryMonthAndYear(): Pair<String, String> {
    val separator = indexOf("/")
    val month = this.safeSubstring(0, separator)
    val year = this.safeSubstring(separator + 1, length)
    return Pair(month, year)
}
