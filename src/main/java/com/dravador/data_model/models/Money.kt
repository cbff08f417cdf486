/*
 * Amount and currency value that Android can parcel and Gson reads and writes through
 * MoneySerializer.
 */
package com.dravador.data_model.models

import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.dravador.utils.serializers.MoneySerializer
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

/**
 * The JsonAdapter replaces Gson's reflective mapping, so the SerializedName keys matter only where
 * MoneySerializer uses them.
 */
@Parcelize
@JsonAdapter(value = MoneySerializer::class)
data class Money (
    @SerializedName("val") val value: BigDecimal,
    @SerializedName("currency") val currency: PMCurrency
): Parcelable
