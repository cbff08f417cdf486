/*
 * Moshi adapter for FeedBrandJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value; a missing count is 0. toJson writes every key.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.brands.BrandJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * FeedBrandJsonJsonAdapter reads and writes FeedBrandJson through four delegate adapters, one for
 * each field type.
 */
public class FeedBrandJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedBrandJson>() {
  /**
   * Index 0 is count and 3 is type, matching the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  /**
   * The adapter for the primitive int requires a whole number. A count of 2.5 fails with a
   * JsonDataException instead of being rounded.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  private val listOfBrandJsonAdapter: JsonAdapter<List<BrandJson>> = moshi.adapter(Types.newParameterizedType(List::class.java, BrandJson::class.java), emptySet(),
      "data")

  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> = moshi.adapter(FeedMoreJson::class.java, emptySet(),
      "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("FeedBrandJson").append(')') }

  public override fun fromJson(reader: JsonReader): FeedBrandJson {
    // count_ is nullable only so the loop can tell an absent key from a value that was read.
    var count_: Int? = null
    var data_: List<BrandJson>? = null
    var more_: FeedMoreJson? = null
    var type_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> count_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        // A present but empty array is accepted and gives an empty list. Only a null or absent
        // data fails.
        1 -> data_ = listOfBrandJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        2 -> more_ = nullableFeedMoreJsonAdapter.fromJson(reader)
        // Any non-null string is accepted as type. Nothing here checks it against the known
        // section types.
        3 -> type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent count becomes 0, but data and type are required. For example, {"data": [], "type":
    // "brands"} decodes to count 0 with an empty list and a null more.
    return FeedBrandJson(
        // count has a default: an empty section may leave it out.
        count = count_ ?: 0,
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        more = more_,
        type = type_ ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Every key is written, count too, even when it is 0. A null more is dropped unless the writer
   * has serializeNulls on.
   */
  public override fun toJson(writer: JsonWriter, value_: FeedBrandJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfBrandJsonAdapter.toJson(writer, value_.data)
    writer.name("more")
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
