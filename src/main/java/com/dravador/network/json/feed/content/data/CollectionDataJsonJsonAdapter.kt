/*
 * Moshi adapter for CollectionDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CollectionDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionDataJson>() {
  /**
   * Six keys mapped to indices 0 to 5 in this order: id, name, type, description, default, posts.
   * The when branches in fromJson use these numbers directly.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "type", "description", "default", "posts")

  /**
   * Shared by the four String fields id, name, type and description; the "id" name does not tie it
   * to one field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * default and posts each get their own adapter, and both are non-null, so a JSON null for either
   * throws unexpectedNull as soon as it is read.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "default")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "posts")

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("CollectionDataJson").append(')') }

  /**
   * Every field of CollectionDataJson is non-null, so each branch below rejects a JSON null and
   * each absent key is caught after the loop.
   */
  public override fun fromJson(reader: JsonReader): CollectionDataJson {
    var id_: String? = null
    var name_: String? = null
    var type_: String? = null
    var description_: String? = null
    var default_: Boolean? = null
    var posts_: Int? = null
    // Moshi's beginObject throws if the next token is not an object, so an array or bare value
    // fails here before any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, so in {"id":"a","id":"b"} the id that
        // survives is "b".
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        2 -> type_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        3 -> description_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
        4 -> default_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("default", "default", reader)
        5 -> posts_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("posts", "posts", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject is reached only after every name is consumed; required-field checks run after it,
    // so they see the whole object.
    reader.endObject()
    // Example: an object with every key but description passes the loop, then throws
    // missingProperty("description", "description", reader) here, before posts is checked.
    return CollectionDataJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        name = name_ ?: throw Util.missingProperty("name", "name", reader),
        type = type_ ?: throw Util.missingProperty("type", "type", reader),
        description = description_ ?: throw Util.missingProperty("description", "description", reader),
        default = default_ ?: throw Util.missingProperty("default", "default", reader),
        posts = posts_ ?: throw Util.missingProperty("posts", "posts", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CollectionDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order whatever order they were read in, so a round trip can
    // reorder the JSON.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("default")
    booleanAdapter.toJson(writer, value_.default)
    writer.name("posts")
    intAdapter.toJson(writer, value_.posts)
    writer.endObject()
  }
}
