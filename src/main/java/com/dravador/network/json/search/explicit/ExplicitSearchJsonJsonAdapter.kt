/*
 * Moshi adapter for ExplicitSearchJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.search.explicit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes ExplicitSearchJson, where search_payload and hash_id are required strings and
 * new_listings_available, experience and domain may be null or absent. search_payload is read as
 * an ordinary JSON string, so a payload sent as a nested object instead of a string fails in
 * fromJson. Required and optional fields use separate adapters: the result of the plain
 * stringAdapter is null-checked, while the nullable adapters pass null straight through.
 */
public class ExplicitSearchJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExplicitSearchJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("search_payload", "new_listings_available", "hash_id", "experience", "domain")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchPayload")

  /**
   * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null, while a
   * non-integer number such as 2.5 still makes it throw.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "newListingsAvailable")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "experience")

  /**
   * The capacity of 40 is the exact length: 21 characters of prefix, 18 for the class name and 1
   * for the parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ExplicitSearchJson").append(')') }

  public override fun fromJson(reader: JsonReader): ExplicitSearchJson {
    var searchPayload_: String? = null
    var newListingsAvailable_: Int? = null
    var hashId_: String? = null
    var experience_: String? = null
    var domain_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> searchPayload_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchPayload", "search_payload", reader)
        // An absent key and an explicit null both leave this slot null, so the two cases cannot be
        // told apart after parsing.
        1 -> newListingsAvailable_ = nullableIntAdapter.fromJson(reader)
        2 -> hashId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashId", "hash_id", reader)
        3 -> experience_ = nullableStringAdapter.fromJson(reader)
        4 -> domain_ = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only search_payload and hash_id are checked here, and the optional slots pass through as
    // read, which is null when their key was missing.
    return ExplicitSearchJson(
        searchPayload = searchPayload_ ?: throw Util.missingProperty("searchPayload", "search_payload", reader),
        newListingsAvailable = newListingsAvailable_,
        hashId = hashId_ ?: throw Util.missingProperty("hashId", "hash_id", reader),
        experience = experience_,
        domain = domain_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ExplicitSearchJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("search_payload")
    stringAdapter.toJson(writer, value_.searchPayload)
    writer.name("new_listings_available")
    // When the writer does not serialize nulls, a null value here drops the new_listings_available
    // key as well, and the same holds for experience and domain below.
    nullableIntAdapter.toJson(writer, value_.newListingsAvailable)
    writer.name("hash_id")
    stringAdapter.toJson(writer, value_.hashId)
    writer.name("experience")
    nullableStringAdapter.toJson(writer, value_.experience)
    writer.name("domain")
    nullableStringAdapter.toJson(writer, value_.domain)
    writer.endObject()
  }
}
