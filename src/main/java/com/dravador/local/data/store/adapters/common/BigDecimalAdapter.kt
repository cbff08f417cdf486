/*
 * Moshi adapter that stores a BigDecimal as its string form, so values round-trip without the
 * precision loss of a JSON double.
 */
package com.dravador.local.data.store.adapters.common

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.OpenForTest
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.math.BigDecimal

import javax.inject.Inject

@OpenForTest
class BigDecimalAdapter @Inject constructor(): JsonAdapterMarker {
    @FromJson
    fun fromJson(string: String): BigDecimal {
        // Throws NumberFormatException for text that is not a decimal number.
        return BigDecimal(string)
    }

    @ToJson
    fun toJson(value: BigDecimal): String {
        return value.toString()
    }
}
