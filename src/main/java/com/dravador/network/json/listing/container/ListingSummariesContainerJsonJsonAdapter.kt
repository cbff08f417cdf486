/*
 * Moshi adapter for ListingSummariesContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.container

import com.dravador.network.json.listing.summary.ListingSummaryJsonImpl
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Only data is required when reading; meta may be absent or null and ends up null either way.
 */
public class ListingSummariesContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ListingSummariesContainerJson>() {
  /**
   * selectName returns 0 for data, 1 for meta and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  /**
   * Looked up by List<ListingSummaryJsonImpl>, so each element is read with the Moshi instance's
   * adapter for ListingSummaryJsonImpl; the string data names the property in lookup errors.
   */
  private val listListingSummaryJsonImplAdapter: JsonAdapter<List<ListingSummaryJsonImpl>> = moshi.adapter(Types.newParameterizedType(List::class.java, ListingSummaryJsonImpl::class.java), emptySet(),
      "data")

  private val nullableMetaContainerJsonAdapter: JsonAdapter<MetaContainerJson?> = moshi.adapter(MetaContainerJson::class.java, emptySet(),
      "meta")

  /**
   * 51 is the exact length: 21 for GeneratedJsonAdapter(, 29 for ListingSummariesContainerJson and
   * 1 for the bracket.
   */
  public override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ListingSummariesContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): ListingSummariesContainerJson {
    var data_: List<ListingSummaryJsonImpl>? = null
    var meta_: MetaContainerJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array yields an empty list and is accepted. A JSON null fails here with
        // unexpectedNull; a missing key fails after the loop with missingProperty.
        0 -> data_ = listListingSummaryJsonImplAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> meta_ = nullableMetaContainerJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Runs after skipName has consumed the unmatched key. It drops the whole value, nested
          // objects and arrays included, so the loop resumes on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ListingSummariesContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        meta = meta_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ListingSummariesContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listListingSummaryJsonImplAdapter.toJson(writer, value_.data)
    writer.name("meta")
    // With serializeNulls off, a null meta drops the meta key from the output.
    nullableMetaContainerJsonAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
