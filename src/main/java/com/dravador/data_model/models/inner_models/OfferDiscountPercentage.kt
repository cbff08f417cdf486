/*
 * One discount the offer calculator proposes (Gson, from the offer settings; parcelled to the
 * calculator dialog): its id, label and the percent taken off the listing price.
 */
package com.dravador.data_model.models.inner_models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
data class OfferDiscountPercentage(
    @SerializedName("id")
    val id: String,
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: BigDecimal
) : Parcelable
