/*
 * Reads and writes the envelope object whose only known key, data, holds an array of user
 * references. Each array element is passed to the UserReferenceJson adapter that Moshi supplies
 * for the parameterized List type. Keys other than data are skipped on read.
 */
package com.dravador.network.json.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
public class UserReferenceListJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserReferenceListJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * The List type is built with Types so that Moshi picks a collection adapter whose elements use
   * the UserReferenceJson adapter.
   */
  private val listOfUserReferenceJsonAdapter: JsonAdapter<List<UserReferenceJson>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UserReferenceJson::class.java),
      emptySet(), "users")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UserReferenceListJson").append(')') }

  public override fun fromJson(reader: JsonReader): UserReferenceListJson {
    var users: List<UserReferenceJson>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "data": null fails here with unexpectedNull, while an absent key fails later
        // with missingProperty; {"data": []} yields an empty list.
        0 -> users = listOfUserReferenceJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("users", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required: parsing {} throws, because users stays null.
    return UserReferenceListJson(
        users = users ?: throw Util.missingProperty("users", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UserReferenceListJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    // Writes the list under the same data key that fromJson reads, so a written value can be read
    // back.
    listOfUserReferenceJsonAdapter.toJson(writer, value_.users)
    writer.endObject()
  }
}
