/*
 * Carries optional card and account details of a payment method, read from snake_case JSON keys;
 * every field is nullable with a null default, so an instance may hold any subset.
 */
package com.dravador.data_model.models

import com.google.gson.annotations.SerializedName

data class PaymentMeta(
    @SerializedName("cc_bin")
    val ccBin: String? = null,
    @SerializedName("cc_type")
    val ccType: String? = null,
    @SerializedName("expiration_month")
    val expirationMonth: String? = null,
    @SerializedName("expiration_year")
    val expirationYear: String? = null,
    @SerializedName("last_4")
    val last4: String? = null,
    @SerializedName("payer_email")
    val payerEmail: String? = null,
    @SerializedName("venmo_username")
    val venmoUsername: String? = null,
)
