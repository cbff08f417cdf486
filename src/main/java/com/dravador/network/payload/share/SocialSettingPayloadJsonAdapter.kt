/*
 * Converts SocialSettingPayload to and from a JSON object with two required boolean keys,
 * listing_flow_share_toggle and listing_flow_visibility, using Moshi. fromJson walks the object's
 * names once and matches each against options by index. It keeps each value in a local and builds
 * the payload only after the object closes. toJson writes both keys in a fixed order, and both
 * directions share one boolean adapter taken from Moshi at construction.
 */
package com.dravador.network.payload.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialSettingPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<SocialSettingPayload?>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("listing_flow_share_toggle", "listing_flow_visibility")
  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(
      Boolean::class.javaPrimitiveType!!,
      emptySet(),
      "shareToggle",
    )

  override fun fromJson(reader: JsonReader): SocialSettingPayload {
    var shareToggle: Boolean? = null
    var visibility: Boolean? = null


    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 or 1 for a name listed in options and -1 for any other key. A
      // repeated key simply overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> shareToggle = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "shareToggle",
            "listing_flow_share_toggle",
            reader
          )

        1 -> visibility = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "visibility",
            "listing_flow_visibility",
            reader
          )

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null and throws missingProperty here, after the
    // whole object has been consumed. An explicit JSON null was already rejected inside the loop
    // by unexpectedNull.
    return SocialSettingPayload(
        shareToggle ?: throw Util.missingProperty("shareToggle", "listing_flow_share_toggle", reader),
        visibility ?: throw Util.missingProperty("visibility", "listing_flow_visibility", reader)
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: SocialSettingPayload?
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listing_flow_share_toggle")
    booleanAdapter.toJson(writer, value_.shareToggle)
    writer.name("listing_flow_visibility")
    booleanAdapter.toJson(writer, value_.visibility)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(")
    append("SocialSettingPayload")
    append(')')
  }
}
