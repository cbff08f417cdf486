/*
 * Reads and writes BundleSummaryJson as a JSON object with keys count, data, more and type.
 * fromJson stores each field in a nullable local while it scans keys in any order, and checks the
 * required ones only after the object closes. toJson writes all four keys in a fixed order, using
 * the per-field adapters that Moshi supplies at construction.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.BundleSummaryDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BundleSummaryJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BundleSummaryJson>() {
  /**
   * The index order here must match the when branches in fromJson: selectName returns 0 for count,
   * 3 for type, and -1 for any key not listed.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "count")

  private val listOfBundleSummaryDataJsonAdapter: JsonAdapter<List<BundleSummaryDataJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BundleSummaryDataJson::class.java),
      emptySet(), "data")

  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
      moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * The capacity of 39 is the exact length of the built text: 21 + 17 + 1 characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BundleSummaryJson").append(')') }

  public override fun fromJson(reader: JsonReader): BundleSummaryJson {
    var count: Int? = null
    var data_: List<BundleSummaryDataJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails at this point, while an absent key is
        // caught only after endObject.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)

        1 -> data_ = listOfBundleSummaryDataJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)

        // more may be null or absent, and both leave it null; for example
        // {"count":2,"data":[],"type":"x"} builds an object with more == null.
        2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so a missing count, data or type throws
    // here, after the whole object has been read.
    return BundleSummaryJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BundleSummaryJson?) {
    if (value == null) {
      // This adapter does not accept a null object; callers that need to write null must use the
      // nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value.count)
    writer.name("data")
    listOfBundleSummaryDataJsonAdapter.toJson(writer, value.data)
    writer.name("more")
    nullableFeedMoreJsonAdapter.toJson(writer, value.more)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
