/*
 * Moshi adapter for BundleIdContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.bundle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BundleIdContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BundleIdContainerJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bundle_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bundleId")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BundleIdContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): BundleIdContainerJson {
    var bundleId_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> bundleId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleId", "bundle_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BundleIdContainerJson(
        bundleId = bundleId_ ?: throw Util.missingProperty("bundleId", "bundle_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BundleIdContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bundle_id")
    stringAdapter.toJson(writer, value_.bundleId)
    writer.endObject()
  }
}
