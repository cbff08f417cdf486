/*
 * Moshi adapter for ListingSummaryContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.container

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Uses the same key set as the summaries container, but here data holds a single
 * ListingSummaryJsonImpl object instead of an array.
 */
public class ListingSummaryContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListingSummaryContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  /**
   * The string data is only the property name Moshi uses in error messages for this lookup.
   */
  private val listingSummaryJsonImplAdapter: JsonAdapter<ListingSummaryJsonImpl> = moshi.adapter(ListingSummaryJsonImpl::class.java, emptySet(),
      "data")

  private val nullableMetaContainerJsonAdapter: JsonAdapter<MetaContainerJson?> = moshi.adapter(MetaContainerJson::class.java, emptySet(),
      "meta")

  /**
   * 49 = 21 for GeneratedJsonAdapter( + 27 for ListingSummaryContainerJson + 1 for the bracket.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ListingSummaryContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): ListingSummaryContainerJson {
    var data_: ListingSummaryJsonImpl? = null
    var meta_: MetaContainerJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate data key replaces the earlier one; a JSON null throws unexpectedNull
        // at once.
        0 -> data_ = listingSummaryJsonImplAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        // meta is optional: absent and null both leave meta_ null, and
        // ListingSummaryContainerAdapter then maps it to a null domain meta.
        1 -> meta_ = nullableMetaContainerJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The whole object is consumed before the required check, so a missing data key is reported
    // only once all keys have been read.
    reader.endObject()
    return ListingSummaryContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        meta = meta_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ListingSummaryContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // No null check is made on value_.data because its Kotlin type already rules null out.
    listingSummaryJsonImplAdapter.toJson(writer, value_.data)
    writer.name("meta")
    // A null meta drops the meta key when the writer's serializeNulls is off and writes meta as
    // null when it is on.
    nullableMetaContainerJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
