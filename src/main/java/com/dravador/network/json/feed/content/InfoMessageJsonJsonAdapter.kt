/*
 * Reads and writes InfoMessageJson with Moshi by streaming the object key by key. Field adapters
 * are looked up once at construction and reused on every call. The options table fixes the index
 * numbers that fromJson switches on. Values are gathered into nullable locals and checked only
 * after the object closes, so keys may arrive in any order.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.InfoMessageDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class InfoMessageJsonJsonAdapter(moshi: Moshi) : JsonAdapter<InfoMessageJson>() {
  /**
   * Each name's position here is its branch number in fromJson's when, so reordering this list
   * without changing the branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "count")

  private val listOfInfoMessageDataJsonAdapter: JsonAdapter<List<InfoMessageDataJson>> =
      moshi.adapter<List<InfoMessageDataJson>>(Types.newParameterizedType(List::class.java,
      InfoMessageDataJson::class.java), emptySet(), "data")

  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
      moshi.adapter<FeedMoreJson?>(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("InfoMessageJson").append(')') }

  public override fun fromJson(reader: JsonReader): InfoMessageJson {
    var count: Int? = null
    var data_: List<InfoMessageDataJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options; for example, {"count":2,"extra":1} sends
      // "extra" to the skip branch.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("count", "count", reader)

        1 -> data_ = listOfInfoMessageDataJsonAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("data_", "data", reader)

        // An explicit null for "more" is accepted and leaves the local null, while a null for any
        // of the other three keys throws.
        2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)

        3 -> type = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("type", "type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here with missingProperty. A repeated key is not an error:
    // the later value overwrites the earlier one.
    return InfoMessageJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * A null object is rejected instead of written, and fields are always emitted in the fixed order
   * count, data, more, type.
   */
  public override fun toJson(writer: JsonWriter, value_: InfoMessageJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfInfoMessageDataJsonAdapter.toJson(writer, value_.`data`)
    writer.name("more")
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
