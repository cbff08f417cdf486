/*
 * Converts TooltipSettingsJson to and from a JSON object whose sell_tooltip is required.
 */
package com.dravador.local.data.store.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The nested object is handed to whatever TooltipJson adapter the Moshi instance provides, so that
 * adapter's required-field rules apply inside sell_tooltip.
 */
class TooltipSettingsJsonJsonAdapter(moshi: Moshi) : JsonAdapter<TooltipSettingsJson>() {
    /**
     * With one known name, selectName gives 0 for sell_tooltip and -1 for every other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sell_tooltip")

    private val tooltipJsonAdapter: JsonAdapter<TooltipJson> = moshi.adapter(TooltipJson::class.java, emptySet(), "sellTooltip")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("TooltipSettingsJson").append(')')
    }

    override fun fromJson(reader: JsonReader): TooltipSettingsJson {
        var sellTooltip: TooltipJson? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null sell_tooltip fails here with unexpectedNull; an absent one
                // fails after the loop with missingProperty.
                0 -> sellTooltip = tooltipJsonAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sellTooltip", "sell_tooltip", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown names are skipped together with their values, so extra keys do not
                    // stop the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TooltipSettingsJson(
            sellTooltip = sellTooltip ?: throw Util.missingProperty("sellTooltip", "sell_tooltip", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TooltipSettingsJson?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sell_tooltip")
        // The property is non-null, so sell_tooltip is written on every call.
        tooltipJsonAdapter.toJson(writer, value_.sellTooltip)
        writer.endObject()
    }
}
