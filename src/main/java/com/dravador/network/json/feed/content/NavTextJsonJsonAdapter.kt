/*
 * Reads and writes NavTextJson as a JSON object with the keys count, data, more and type. A Moshi
 * adapter for each field is obtained once, in the constructor. fromJson collects the values into
 * nullable locals while it reads keys in any order, skips keys it does not know, and then checks
 * that the required ones were present. toJson writes the keys in a fixed order, always including
 * more.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.NavTextDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NavTextJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NavTextJson>() {
  public override fun toString(): String {
    // 33 is the exact length of the result: 21 characters for the prefix with its bracket, 11 for
    // NavTextJson and 1 for the closing bracket.
    return buildString(33) {
				append("GeneratedJsonAdapter(").append("NavTextJson").append(')') }
  }

  /**
   * selectName returns the position of the key in this list, so count is 0, data 1, more 2 and
   * type 3. Changing the order breaks the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
   * the NavTextDataJson elements, not for a raw List.
   */
  private val listOfNavTextDataJsonAdapter: JsonAdapter<List<NavTextDataJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NavTextDataJson::class.java),
      emptySet(), "data")

  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
      moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  /**
   * Input such as {"type":"x","count":2,"data":[]} with no more key yields count 2, an empty data
   * list, more null and type "x".
   */
  public override fun fromJson(reader: JsonReader): NavTextJson {
    var count: Int? = null
    var data_: List<NavTextDataJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present with a null value throws here, and the error names both the Kotlin
        // property and the JSON key.
        0 -> count = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "count", reader)
        1 -> data_ = listOfNavTextDataJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        // more accepts a null value, so there is no unexpectedNull check.
        2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value keeps the reader aligned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys that were never seen throw missingProperty only now, after endObject.
    return NavTextJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NavTextJson?) {
    // Passing null throws at once, and nothing is written before the throw.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfNavTextDataJsonAdapter.toJson(writer, value_.data)
    writer.name("more")
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
