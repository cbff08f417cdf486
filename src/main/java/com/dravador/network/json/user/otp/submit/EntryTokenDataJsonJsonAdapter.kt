/*
 * Reads and writes EntryTokenDataJson field by field with Moshi's streaming reader and writer,
 * matching keys against the names in options and handing each value to a String adapter. Parsing
 * gathers fields into nullable locals and skips unknown keys. It checks required fields only after
 * the whole object has been read.
 */
package com.dravador.network.json.user.otp.submit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EntryTokenDataJsonJsonAdapter(moshi: Moshi) : JsonAdapter<EntryTokenDataJson>() {
  /**
   * The order here fixes the indices selectName returns: 0 for entry_token, 1 for expiry_at, 2 for
   * user_id, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("entry_token",
      "expiry_at",
      "user_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
      "entryToken")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      setOf(), "userId")


  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EntryTokenDataJson").append(')') }

  override fun fromJson(reader: JsonReader): EntryTokenDataJson {
    reader.beginObject()
    var entryToken: String? = null
    var expiryAt: String? = null
    var userId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for entry_token fails here with unexpectedNull, while a key that never
        // appears fails later with missingProperty; a repeated key simply overwrites the earlier
        // value.
        0 -> entryToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entryToken",
            "entry_token", reader)
        1 -> expiryAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryAt",
            "expiry_at", reader)
        2 -> userId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"entry_token":"a","user_id":null} leaves expiryAt null after the loop and
    // throws missingProperty for expiry_at, while userId is allowed to stay null.
    return EntryTokenDataJson(
        entryToken = entryToken ?: throw Util.missingProperty("entryToken", "entry_token", reader),
        expiryAt = expiryAt ?: throw Util.missingProperty("expiryAt", "expiry_at", reader),
        userId = userId
    )
  }

  override fun toJson(writer: JsonWriter, value_: EntryTokenDataJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("entry_token")
    stringAdapter.toJson(writer, value_.entryToken)
    writer.name("expiry_at")
    stringAdapter.toJson(writer, value_.expiryAt)
    writer.name("user_id")
    nullableStringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
