/*
 * Reads the closet stats' percentage_progress, a percent from 0 to 100 that the server may send
 * as a number or as text such as "65" or "65%", into a Float, and writes it back as a number. A
 * null or absent value stays null; a value outside 0..100 is held to that range, as the stats
 * widget fills at most 100 steps.
 */
package com.dravador.network.json.closetstats

import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.network.di.NetworkScope
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import javax.inject.Inject

@NetworkScope
class PercentageProgressAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    @PercentageProgress
    fun fromJson(reader: JsonReader): Float? {
        val percent = when (reader.peek()) {
            JsonReader.Token.NULL -> return reader.nextNull<Float>()
            JsonReader.Token.STRING -> {
                val text = reader.nextString().trim().removeSuffix("%").trim()
                text.toFloatOrNull()
                    ?: throw JsonDataException("Expected a percentage but was \"$text\" at ${reader.path}")
            }
            else -> reader.nextDouble().toFloat()
        }
        return percent.coerceIn(0f, 100f)
    }

    @ToJson
    fun toJson(writer: JsonWriter, @PercentageProgress value: Float?) {
        if (value == null) writer.nullValue() else writer.value(value)
    }
}
