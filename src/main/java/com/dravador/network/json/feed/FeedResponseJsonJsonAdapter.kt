/*
 * Reads and writes FeedResponseJson by hand with Moshi's streaming reader and writer. The item
 * list is handed to a List<FeedItemJson> adapter obtained from the Moshi instance.
 */
package com.dravador.network.json.feed

import com.dravador.network.json.feed.item.FeedItemJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedResponseJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FeedResponseJson>() {
  /**
   * selectName against these options returns 0 for data and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val listOfFeedItemJsonAdapter: JsonAdapter<List<FeedItemJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeedItemJson::class.java),
      emptySet(), "items")

  /**
   * Capacity 38 is the exact length of the result: 21 for the prefix with its opening parenthesis,
   * 16 for FeedResponseJson, and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("FeedResponseJson").append(')') }

  public override fun fromJson(reader: JsonReader): FeedResponseJson {
    var items: List<FeedItemJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A data key holding JSON null throws rather than leaving items null; if data appears
          // twice, the later value wins.
          items = listOfFeedItemJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
              "data", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no data key was seen at all, building fails with a missing property error.
    return FeedResponseJson(
        items = items ?: throw Util.missingProperty("items", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: FeedResponseJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfFeedItemJsonAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
