/*
 * Converts NavButtonJson to and from a JSON object with the keys count, data, more and type. Each
 * field's value is handed to a Moshi adapter that is looked up once, when the class is built.
 * fromJson matches each key against a fixed options table and stores the value in a nullable
 * local. It builds the object only after the closing brace, so a missing required key fails only
 * once the whole object has been read. toJson always writes the four keys in the same order.
 */
package com.dravador.network.json.feed.content

import com.dravador.network.json.feed.content.data.NavButtonDataJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class NavButtonJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NavButtonJson>() {
  public override fun toString(): String {
    // The capacity 35 is the exact length of the label: 21 characters for the prefix and opening
    // bracket, 13 for NavButtonJson and 1 for the closing bracket.
    return buildString(35) {
				append("GeneratedJsonAdapter(").append("NavButtonJson").append(')') }
  }

  /**
   * The position of each name here is the index selectName returns: count 0, data 1, more 2, type
   * 3. The branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "data", "more", "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  private val listOfNavButtonDataJsonAdapter: JsonAdapter<List<NavButtonDataJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NavButtonDataJson::class.java), emptySet(),
      "data")

  /**
   * This is the only field whose adapter is typed as nullable, so a JSON null for more is accepted
   * instead of raising an error.
   */
  private val nullableFeedMoreJsonAdapter: JsonAdapter<FeedMoreJson?> =
      moshi.adapter(FeedMoreJson::class.java, emptySet(), "more")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  public override fun fromJson(reader: JsonReader): NavButtonJson {
    // Each local stays null until its key is seen, which lets the end of fromJson tell an absent
    // key from a present one. If a key appears twice, the later value overwrites the earlier one.
    var count: Int? = null
    var data_: List<NavButtonDataJson>? = null
    var more: FeedMoreJson? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here with unexpectedNull, while an absent
        // key fails later with missingProperty.
        0 -> count = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("count", "count", reader)
        1 -> data_ = listOfNavButtonDataJsonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        2 -> more = nullableFeedMoreJsonAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("type", "type", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value of an unknown key must also be skipped, or the reader would be positioned on
          // that value when it expects the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // more needs no check because a missing or null more simply builds the object with more set to
    // null.
    return NavButtonJson(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        more = more,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NavButtonJson?) {
    if (value_ == null) {
      // This adapter never writes JSON null for the whole object, so callers that need that must
      // wrap it with nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("data")
    listOfNavButtonDataJsonAdapter.toJson(writer, value_.data)
    // The more key is always named, and the nullable adapter decides how a null value is written.
    writer.name("more")
    nullableFeedMoreJsonAdapter.toJson(writer, value_.more)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
