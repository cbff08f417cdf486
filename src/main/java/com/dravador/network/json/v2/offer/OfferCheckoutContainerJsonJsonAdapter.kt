/*
 * Moshi adapter for OfferCheckoutContainerJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.v2.offer

import com.dravador.network.json.v2.checkout.CheckoutMetaJson
import com.dravador.network.json.v2.checkout.OfferJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Takes the Moshi instance only to look up the three nested adapters once, at construction. The
 * instance itself is not kept.
 */
public class OfferCheckoutContainerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfferCheckoutContainerJson>() {
  /**
   * Index order here must match the branches in fromJson. selectName gives 0 for "data", 1 for
   * "meta", 2 for "presentation" and -1 for any other name, so reordering these strings alone
   * would send values to the wrong adapter.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta", "presentation")

  /**
   * Looked up with no qualifier annotations, so whichever OfferJson adapter the Moshi instance
   * supplies is used for the "data" value.
   */
  private val offerJsonAdapter: JsonAdapter<OfferJson> = moshi.adapter(OfferJson::class.java, emptySet(),
      "data")

  private val checkoutMetaJsonAdapter: JsonAdapter<CheckoutMetaJson> = moshi.adapter(CheckoutMetaJson::class.java, emptySet(),
      "meta")

  private val offerPresentationJsonAdapter: JsonAdapter<OfferPresentationJson> = moshi.adapter(OfferPresentationJson::class.java, emptySet(),
      "presentation")

  /**
   * 48 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 26 of the
   * class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("OfferCheckoutContainerJson").append(')') }

  public override fun fromJson(reader: JsonReader): OfferCheckoutContainerJson {
    // Each local stays null until its key is read. A key that appears twice keeps its later value.
    var data_: OfferJson? = null
    var meta_: CheckoutMetaJson? = null
    var presentation_: OfferPresentationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> data_ = offerJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data", "data", reader)
        1 -> meta_ = checkoutMetaJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        2 -> presentation_ = offerPresentationJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("presentation", "presentation", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the name and then the value moves the reader to the next key, even when the
          // unknown value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace before the missing-key checks leaves the reader just past this
    // object. A missing key is reported only after the whole object has been read.
    reader.endObject()
    return OfferCheckoutContainerJson(
        data = data_ ?: throw Util.missingProperty("data", "data", reader),
        meta = meta_ ?: throw Util.missingProperty("meta", "meta", reader),
        presentation = presentation_ ?: throw Util.missingProperty("presentation", "presentation", reader)
    )
  }

  /**
   * Writes the keys in the fixed order data, meta, presentation, each through the same adapter
   * that reads it.
   */
  public override fun toJson(writer: JsonWriter, value_: OfferCheckoutContainerJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    offerJsonAdapter.toJson(writer, value_.data)
    writer.name("meta")
    checkoutMetaJsonAdapter.toJson(writer, value_.meta)
    writer.name("presentation")
    offerPresentationJsonAdapter.toJson(writer, value_.presentation)
    writer.endObject()
  }
}
