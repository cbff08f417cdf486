/*
 * Converts between JSON objects and NewsItemJson with Moshi. Reading walks the object one key at a
 * time, matches each name against a fixed option list and hands the value to a per-type adapter.
 * After the object closes, any required field still unset raises an error. Writing always emits
 * all four keys in the same order.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.NewsItemDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class NewsItemJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewsItemJson>() {
  /**
   * selectName returns an index into this list, so the order here must match the branches 0 to 3
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "count")

  private val listOfNewsItemDataJsonAdapter: JsonAdapter<List<NewsItemDataJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NewsItemDataJson::class.java),
      emptySet(), "data")

  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
      moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("NewsItemJson").append(')') }

  public override fun fromJson(reader: JsonReader): NewsItemJson {
    var count: Int? = null
    var data_: List<NewsItemDataJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice, the later value overwrites the earlier one; -1 means the name is
      // not in options.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> data_ = listOfNewsItemDataJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        // A JSON null for more is kept as null, while a null for any of the other three keys
        // throws.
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
    // A key given as null has already thrown above. Here, a key that never appeared throws
    // missingProperty; for example, an object with only data and type fails on count.
    return NewsItemJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NewsItemJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfNewsItemDataJsonAdapter.toJson(writer, value_.data)
    writer.name("more")
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
