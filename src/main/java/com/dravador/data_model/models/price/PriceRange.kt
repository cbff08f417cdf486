/*
 * Gson-mapped price range with optional minimum and maximum Money, each handled by
 * MoneySerializer, plus a label read from "display_name".
 */
package com.dravador.data_model.models.price

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.dravador.data_model.models.Money
import com.dravador.utils.serializers.MoneySerializer

data class PriceRange(

    @SerializedName("min")
    @JsonAdapter(MoneySerializer::class)
    val min: Money?,

    @SerializedName("max")
    @JsonAdapter(MoneySerializer::class)
    val max: Money?,

    @SerializedName("display_name")
    val displayName: String
)
