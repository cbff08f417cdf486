/*
 * Reads and writes StoryJson with Moshi by streaming the fields of a JSON object. Each field goes
 * to an adapter for its type, taken from the Moshi instance at construction. Reading gathers
 * fields into locals and builds the object only after the closing brace, so key order does not
 * matter. Writing emits the four keys in a fixed order.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.StoryDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class StoryJsonJsonAdapter(moshi: Moshi) : JsonAdapter<StoryJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "count")

  private val listOfStoryDataJsonAdapter: JsonAdapter<List<StoryDataJson>> =
      moshi.adapter<List<StoryDataJson>>(Types.newParameterizedType(List::class.java,
      StoryDataJson::class.java), emptySet(), "data")

  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
      moshi.adapter<FeedMoreJson?>(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * The capacity of 31 fits the whole text: 20 characters of prefix, 1 for each parenthesis and 9
   * for the class name.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("StoryJson").append(')') }

  public override fun fromJson(reader: JsonReader): StoryJson {
    var count: Int? = null
    var data: List<StoryDataJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the position of a known key in options, or -1 for any other key, which is
      // then skipped. A key repeated in the input overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count", reader)
        1 -> data = listOfStoryDataJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        // There is no null check here, so an explicit null and an absent key both leave more null.
        2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Count, data and type must each have appeared, or a missing-property error names the field.
    return StoryJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StoryJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfStoryDataJsonAdapter.toJson(writer, value_.data)
    writer.name("more")
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
