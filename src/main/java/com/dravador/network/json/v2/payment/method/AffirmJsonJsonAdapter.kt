/*
 * Moshi adapter for AffirmJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.payment.method

import com.dravador.network.json.v2.payment.provider.ProviderTypeJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AffirmJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AffirmJson>() {
  /**
   * The order here sets the indexes that selectName returns: 0 for "payment_method" and 1 for
   * "payment_provider", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("payment_method", "payment_provider")

  /**
   * Both delegate adapters are looked up once, when this adapter is built, and reused for every
   * read and write.
   */
  private val methodTypeJsonAdapter: JsonAdapter<MethodTypeJson> = moshi.adapter(MethodTypeJson::class.java, emptySet(),
      "methodType")

  private val providerTypeJsonAdapter: JsonAdapter<ProviderTypeJson> = moshi.adapter(ProviderTypeJson::class.java, emptySet(),
      "providerType")

  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AffirmJson").append(')') }

  public override fun fromJson(reader: JsonReader): AffirmJson {
    // Both locals start null so that, after the loop, a key that never appeared can be told apart
    // from one that did; a repeated key overwrites the earlier value.
    var methodType_: MethodTypeJson? = null
    var providerType_: ProviderTypeJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null under either key fails here at once with unexpectedNull, before
        // the end-of-object missing-key check.
        0 -> methodType_ = methodTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("methodType", "payment_method", reader)
        1 -> providerType_ = providerTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerType", "payment_provider", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, nested objects and arrays included, so extra server
          // fields do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null means its key was absent; for example {"payment_method": ...} alone
    // throws missingProperty for payment_provider.
    return AffirmJson(
        methodType = methodType_ ?: throw Util.missingProperty("methodType", "payment_method", reader),
        providerType = providerType_ ?: throw Util.missingProperty("providerType", "payment_provider", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AffirmJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this fixed order, whatever order they were read in.
    writer.beginObject()
    writer.name("payment_method")
    methodTypeJsonAdapter.toJson(writer, value_.methodType)
    writer.name("payment_provider")
    providerTypeJsonAdapter.toJson(writer, value_.providerType)
    writer.endObject()
  }
}
