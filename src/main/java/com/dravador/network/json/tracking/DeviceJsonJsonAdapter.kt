/*
 * Moshi adapter for DeviceJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeviceJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeviceJson>() {
  /**
   * The position of each name in this list is the number selectName returns and the branch it
   * lands in below, so id is 0 and model is 4. Reordering names means renumbering the branches.
   * The list holds JSON keys, which is why the third entry is os_version and not osVersion.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "os", "os_version", "brand", "model")

  /**
   * All five fields are non-null Strings, so one adapter, looked up once when this adapter is
   * built, serves every field in both directions.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * The capacity matches the output length: "GeneratedJsonAdapter(" is 21 characters, "DeviceJson"
   * is 10 and ")" is 1, which makes 32.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DeviceJson").append(')') }

  public override fun fromJson(reader: JsonReader): DeviceJson {
    // Each field starts as null, so after the loop a null still marks a key the input never had.
    var id_: String? = null
    var os_: String? = null
    var osVersion_: String? = null
    var brand_: String? = null
    var model_: String? = null
    reader.beginObject()
    // If a key appears twice, the branch runs twice and the later value overwrites the earlier
    // one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> os_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("os", "os", reader)
        // Util.unexpectedNull takes the Kotlin property name first and the JSON key second. Only
        // this field has two different names.
        2 -> osVersion_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("osVersion", "os_version", reader)
        3 -> brand_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "brand", reader)
        4 -> model_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("model", "model", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key checks run only after the whole object has been consumed. The arguments are
    // evaluated in declaration order, so if both id and model are absent the error names id.
    return DeviceJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        os = os_ ?: throw Util.missingProperty("os", "os", reader),
        osVersion = osVersion_ ?: throw Util.missingProperty("osVersion", "os_version", reader),
        brand = brand_ ?: throw Util.missingProperty("brand", "brand", reader),
        model = model_ ?: throw Util.missingProperty("model", "model", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeviceJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys come out in this fixed order whatever order they were read in, because each value is
    // written straight after its own name.
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("os")
    stringAdapter.toJson(writer, value_.os)
    writer.name("os_version")
    stringAdapter.toJson(writer, value_.osVersion)
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.endObject()
  }
}
