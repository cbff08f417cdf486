/*
 * Converts between a JSON object with one "data" key and EarningsResponseJson, passing the nested
 * value to the EarningsJson adapter from Moshi. fromJson gathers the value into a nullable local
 * and ignores all other keys. It then builds the result only if "data" was present and non-null.
 * toJson writes the single "data" key inside an object.
 */
package com.dravador.network.json.earnings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EarningsResponseJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EarningsResponseJson>() {
  /**
   * Index 0 is "data"; any other name comes back as -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val earningsJsonAdapter: JsonAdapter<EarningsJson> = moshi.adapter(EarningsJson::class.java, emptySet(),
      "data")

  /**
   * The capacity is 42: 21 characters of prefix, 20 of the type name and 1 parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("EarningsResponseJson").append(')')
  }

  override fun fromJson(reader: JsonReader): EarningsResponseJson {
    var data_: EarningsJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // data
          data_ = earningsJsonAdapter.fromJson(reader)
          // An explicit JSON null for "data" is rejected here instead of being treated as missing.
          if (data_ == null) {
            throw Util.unexpectedNull(
                "data_",
                "data",
                reader,
                )
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EarningsResponseJson(
      if (data_ == null) {
          // If the "data" key never appeared, the local is still null at this point and the read
          // fails as a missing property.
          throw Util.missingProperty(
              "data_",
              "data",
              reader,
              )
      } else {
        data_
      },
      )
  }

  override fun toJson(writer: JsonWriter, value_: EarningsResponseJson?) {
    // A null value cannot be written as an object; use nullSafe to allow null output.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    earningsJsonAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
