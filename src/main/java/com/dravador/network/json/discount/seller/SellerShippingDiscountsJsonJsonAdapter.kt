/*
 * Converts between a JSON object with "data" and "presentation" keys and
 * SellerShippingDiscountsJson. Each value goes through a child adapter that the Moshi instance
 * supplies once, at construction. fromJson reads the keys in any order into nullable locals and
 * skips unknown keys. It builds the result only after the closing brace, so both keys must be
 * present and non-null. toJson always writes "data" first and then "presentation", using the same
 * child adapters.
 */
package com.dravador.network.json.discount.seller

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SellerShippingDiscountsJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SellerShippingDiscountsJson>() {
  /**
   * The order of the names sets the indexes that selectName returns: 0 for "data" and 1 for
   * "presentation", which match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "presentation")

  /**
   * The "data" argument is the property name Moshi reports in errors from this list adapter, not a
   * JSON key lookup.
   */
  private val listOfSellerShippingDiscountJsonAdapter:
      JsonAdapter<List<SellerShippingDiscountJson>> =
      moshi.adapter(
          Types.newParameterizedType(
              List::class.java,
              SellerShippingDiscountJson::class.java,
          ),
          emptySet(),
          "data",
      )

  private val sellerShippingDiscountPresentationJsonAdapter:
      JsonAdapter<SellerShippingDiscountPresentationJson> =
      moshi.adapter(SellerShippingDiscountPresentationJson::class.java, emptySet(), "presentation")

  /**
   * The capacity is exact: 21 characters of prefix, 27 of the type name and 1 closing parenthesis
   * make 49.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SellerShippingDiscountsJson").append(')')
  }

  override fun fromJson(reader: JsonReader): SellerShippingDiscountsJson {
    var data_: List<SellerShippingDiscountJson>? = null
    var presentation_: SellerShippingDiscountPresentationJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options, so that branch handles every
      // unrecognized key.
      when (reader.selectName(options)) {
        0 -> {
          // data
          data_ = listOfSellerShippingDiscountJsonAdapter.fromJson(reader)
          // An explicit JSON null fails here at once, with a different error from the case where
          // the key is absent.
          if (data_ == null) {
            throw Util.unexpectedNull(
                "data_",
                "data",
                reader,
                )
          }
        }

        1 -> {
          // presentation
          presentation_ = sellerShippingDiscountPresentationJsonAdapter.fromJson(reader)
          if (presentation_ == null) {
            throw Util.unexpectedNull(
                "presentation",
                "presentation",
                reader,
                )
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so the loop
          // can go on.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SellerShippingDiscountsJson(
      if (data_ == null) {
          // A key that never appeared leaves its local null, and that case is reported as a
          // missing property.
          throw Util.missingProperty(
              "data_",
              "data",
              reader,
              )
      } else {
        data_
      },
      if (presentation_ == null) {
          throw Util.missingProperty(
              "presentation",
              "presentation",
              reader,
              )
      } else {
        presentation_
      },
      )
  }

  override fun toJson(writer: JsonWriter, value_: SellerShippingDiscountsJson?) {
    if (value_ == null) {
      // This adapter cannot write null; a caller that needs null output must use the nullSafe
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfSellerShippingDiscountJsonAdapter.toJson(writer, value_.data)
    writer.name("presentation")
    sellerShippingDiscountPresentationJsonAdapter.toJson(writer, value_.presentation)
    writer.endObject()
  }
}
