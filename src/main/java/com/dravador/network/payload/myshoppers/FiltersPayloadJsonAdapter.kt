/*
 * Converts FiltersPayload to and from a JSON object with three optional CountPayload entries, all
 * handled by one shared nested adapter. fromJson clears one mask bit for each known key it meets.
 * It uses the plain constructor when all three keys appeared, and otherwise a cached reflective
 * constructor that applies the null defaults for the rest. toJson always writes all three names in
 * a fixed order.
 */
package com.dravador.network.payload.myshoppers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FiltersPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<FiltersPayload>() {
    private val options: JsonReader.Options
            = JsonReader.Options.of("like_count", "order_count", "bundle_post_count")

    /**
     * One adapter serves all three properties because they share the CountPayload? type; the name
     * passed is only the first property's.
     */
    private val nullableCountPayloadAdapter: JsonAdapter<CountPayload?> =
            moshi.adapter(CountPayload::class.java, emptySet(), "likersCount")

    @Volatile
    private var constructorRef: Constructor<FiltersPayload>? = null

    override fun toString(): String =
            buildString(36) {
                append("GeneratedJsonAdapter(").append("FiltersPayload").append(')')
            }

    override fun fromJson(reader: JsonReader): FiltersPayload {
        var likersCount: CountPayload? = null
        var pastBuyersCount: CountPayload? = null
        var bundlersCount: CountPayload? = null
        // Each bit still set marks a defaulted property that was absent from the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted and still clears the bit, so a null key
                    // and an absent key both end as null.
                    likersCount = nullableCountPayloadAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    pastBuyersCount = nullableCountPayloadAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }
                2 -> {
                    bundlersCount = nullableCountPayloadAdapter.fromJson(reader)
                    mask = mask and (4).inv()
                }
                -1 -> {
                    // Keys not in options are skipped, name and value, so extra fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // With all three bits cleared the mask is -1 and ~7 = 0xfffffff8. With only like_count
        // present it is 0xfffffffe, so bits 1 and 2 send pastBuyersCount and bundlersCount to
        // their defaults.
        if (mask == 0xfffffff8.toInt()) {
            return FiltersPayload(
                likersCount,
                pastBuyersCount,
                bundlersCount)
        }

        // Some properties are missing: let the synthetic constructor apply their defaults
        val localConstructor: Constructor<FiltersPayload> = this.constructorRef ?:
        FiltersPayload::class.java.getDeclaredConstructor(CountPayload::class.java, CountPayload::class.java, CountPayload::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it }
        return localConstructor.newInstance(
            likersCount,
            pastBuyersCount,
            bundlersCount,
            mask,
            null)
    }

    override fun toJson(writer: JsonWriter, value: FiltersPayload?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("like_count")
        nullableCountPayloadAdapter.toJson(writer, value.likersCount)
        writer.name("order_count")
        nullableCountPayloadAdapter.toJson(writer, value.pastBuyersCount)
        writer.name("bundle_post_count")
        nullableCountPayloadAdapter.toJson(writer, value.bundlersCount)
        writer.endObject()
    }
}
