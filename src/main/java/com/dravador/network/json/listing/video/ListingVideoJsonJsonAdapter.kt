/*
 * Streams ListingVideoJson to and from a JSON object with Moshi. fromJson matches each key by
 * index against a fixed name table and keeps the values in locals. It then builds the object and
 * throws if id or status is absent. toJson writes all four keys in a fixed order. The JSON key
 * "media" maps to the property mediaJson, and "overlay" maps to overlays. Nested values go through
 * adapters that Moshi supplies when this adapter is built.
 */
package com.dravador.network.json.listing.video

import com.dravador.network.json.media.MediaContentJson
import com.dravador.network.json.media.overlay.OverlayJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ListingVideoJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ListingVideoJson>() {
  /**
   * The order here fixes the indexes that selectName returns, so reordering names means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "media", "overlay")

  /**
   * One non-null String adapter serves both id and status.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableMediaContentJsonAdapter: JsonAdapter<MediaContentJson?> =
      moshi.adapter(MediaContentJson::class.java, emptySet(), "mediaJson")

  private val nullableListOfOverlayJsonAdapter: JsonAdapter<List<OverlayJson>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OverlayJson::class.java),
      emptySet(), "overlays")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ListingVideoJson").append(')') }

  override fun fromJson(reader: JsonReader): ListingVideoJson {
    var id: String? = null
    var status: String? = null
    var mediaJson: MediaContentJson? = null
    var overlays: List<OverlayJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for id throws at once instead of being kept as missing.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        // Media and overlays accept both explicit null and absence, leaving the local null.
        2 -> mediaJson = nullableMediaContentJsonAdapter.fromJson(reader)
        3 -> overlays = nullableListOfOverlayJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unrecognised keys are dropped together with their whole value, including nested
          // objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null. For example, {"status":"x"} throws missingProperty
    // for id here.
    return ListingVideoJson(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        mediaJson = mediaJson,
        overlays = overlays
    )
  }

  override fun toJson(writer: JsonWriter, value_: ListingVideoJson?) {
    if (value_ == null) {
      // This adapter rejects a null root value, and nullSafe() gives a wrapper that accepts one.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("media")
    nullableMediaContentJsonAdapter.toJson(writer, value_.mediaJson)
    // Written under the singular key "overlay", matching the name read at index 3.
    writer.name("overlay")
    nullableListOfOverlayJsonAdapter.toJson(writer, value_.overlays)
    writer.endObject()
  }
}
