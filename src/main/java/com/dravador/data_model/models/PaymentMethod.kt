/*
 * Describes a chosen payment method with its provider, token or stored info id, billing address
 * and extra details, and turns it into request parameters. The two-letter paymentMethod code
 * drives both the is* checks and which key mapParams emits.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.inner_models.Address

data class PaymentMethod(
    @SerializedName("payment_token")
    val paymentToken: String? = null,
    @SerializedName("payment_info_id")
    val paymentInfoId: String? = null,
    @SerializedName("payment_provider")
    val paymentProvider: String? = null,
    @SerializedName("billing_address_id")
    val billingAddressId: String? = null,
    @SerializedName("payment_method")
    val paymentMethod: String? = null,
    @SerializedName("billing_address")
    val billingAddress: Address? = null,
    @SerializedName("payment_meta")
    val paymentMeta: PaymentMeta? = null,
) {
    fun isCreditCard() = paymentMethod == "cc"
    fun isPaypal() = paymentMethod == "pp"
    fun isVenmo() = paymentMethod == "vm"
    fun isGooglePayment() = paymentMethod == "gp"
    fun isAffirm() = paymentMethod == "af"

    fun mapParams(): Map<String, String?> {
        // A linked map keeps insertion order, and null values are kept as entries rather than
        // dropped.
        return linkedMapOf<String, String?>().apply {
            put("payment_method", paymentMethod)
            put("payment_provider", paymentProvider)

            // Only the gp and af codes send the token as payment_response_data; any other code,
            // null included, sends payment_info_id. For "cc" the map holds payment_method,
            // payment_provider, payment_info_id in that order.
            if (paymentMethod == "gp" || paymentMethod == "af")
                put("payment_response_data", paymentToken)
            else
                put("payment_info_id", paymentInfoId)
        }
    }

    /**
     * Returns a new copy; the receiver keeps its old token.
     */
    @Deprecated("To be used only from java layer", ReplaceWith("this.copy(paymentToken = token in kotlin layer"))
    fun updateToken(token: String): PaymentMethod {
        return copy(paymentToken = token)
    }

    @Deprecated("To be used only from java layer", ReplaceWith("this.copy(paymentToken = token in kotlin layer"))
    fun resetPaymentMeta(): PaymentMethod {
        return copy(
            paymentMeta = null
        )
    }
}
