/*
 * Converts TooltipJson to and from a JSON object; the flag and both counts are required, the
 * timestamp may be absent or null.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Moshi is asked once, at construction, for one adapter per value type, and fromJson and toJson
 * reuse them; a failure to find one surfaces when this adapter is built, not when JSON is read.
 */
class TooltipJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TooltipJson>() {
    /**
     * The order of these names fixes the index selectName returns in fromJson (0 is is_dismissed,
     * 3 is last_seen_timestamp), so reordering them without reordering the when branches would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_dismissed", "daily_impressions_count", "lifetime_impressions_count", "last_seen_timestamp"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDismissed")
    /**
     * One Int adapter serves both counts, daily and lifetime, since they share a type.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "dailyImpressionsCount")
    /**
     * Declared nullable because the timestamp may be absent or JSON null; the text conversion is
     * done by whatever ZonedDateTime adapter the Moshi instance holds.
     */
    private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "lastSeenTimestamp")

    /**
     * 33 is the exact length of GeneratedJsonAdapter(TooltipJson), so the builder never has to
     * grow.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TooltipJson").append(')')
    }

    override fun fromJson(reader: JsonReader): TooltipJson {
        // All four start as null, so after the loop a required one that is still null means its
        // name never appeared; a name that appears twice keeps its last value.
        var isDismissed: Boolean? = null
        var dailyImpressionsCount: Int? = null
        var lifetimeImpressionsCount: Int? = null
        var lastSeenTimestamp: ZonedDateTime? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required field given as an explicit JSON null fails here with unexpectedNull,
                // which differs from the field being absent, reported only after endObject.
                0 -> isDismissed = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isDismissed", "is_dismissed", reader)
                1 -> dailyImpressionsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("dailyImpressionsCount", "daily_impressions_count", reader)
                2 -> lifetimeImpressionsCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lifetimeImpressionsCount", "lifetime_impressions_count", reader)
                // No null check, so an absent and a null timestamp both end as null.
                3 -> lastSeenTimestamp = nullableZonedDateTimeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a nested object or array whole, so unknown names of any
                    // shape are ignored rather than rejected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is judged only after the whole object is consumed; for example
        // {"is_dismissed":false,"daily_impressions_count":2} throws missingProperty for
        // lifetimeImpressionsCount.
        return TooltipJson(
            isDismissed = isDismissed ?: throw Util.missingProperty("isDismissed", "is_dismissed", reader),
            dailyImpressionsCount = dailyImpressionsCount
                ?: throw Util.missingProperty("dailyImpressionsCount", "daily_impressions_count", reader),
            lifetimeImpressionsCount = lifetimeImpressionsCount
                ?: throw Util.missingProperty("lifetimeImpressionsCount", "lifetime_impressions_count", reader),
            lastSeenTimestamp = lastSeenTimestamp
        )
    }

    /**
     * Writes the four names in a fixed order; fromJson matches by name, so it reads them in any
     * order.
     */
    override fun toJson(writer: JsonWriter, value_: TooltipJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_dismissed")
        booleanAdapter.toJson(writer, value_.isDismissed)
        writer.name("daily_impressions_count")
        intAdapter.toJson(writer, value_.dailyImpressionsCount)
        writer.name("lifetime_impressions_count")
        intAdapter.toJson(writer, value_.lifetimeImpressionsCount)
        writer.name("last_seen_timestamp")
        nullableZonedDateTimeAdapter.toJson(writer, value_.lastSeenTimestamp)
        writer.endObject()
    }
}
