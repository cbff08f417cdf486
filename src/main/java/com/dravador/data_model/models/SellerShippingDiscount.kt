/*
 * Parcelable model of one seller shipping discount, with Gson names mapping snake_case JSON keys;
 * the footer and error messages may be null.
 */
package com.dravador.data_model.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SellerShippingDiscount(
        val id: String,

        @SerializedName("discount_amount")
        val discountAmount: Money,

        val label: String,

        @SerializedName("footer_message")
        val footerMessage: String?,

        val enabled: Boolean = false,

        @SerializedName("error_message")
        val errorMessage: String?
): Parcelable
