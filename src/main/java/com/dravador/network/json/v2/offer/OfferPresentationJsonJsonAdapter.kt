/*
 * Reads and writes OfferPresentationJson with Moshi's streaming reader and writer. It uses one
 * delegate adapter per field, each obtained from the Moshi instance at construction. Keys are
 * matched through a prebuilt options table, and its order fixes the indices used in fromJson.
 * Reading fails if checkout_flow_type is missing or null, while the other two fields may be absent
 * or null. Writing emits the three keys in a fixed order.
 */
package com.dravador.network.json.v2.offer

import com.dravador.network.json.v2.checkout.ShippingFlowTypeJson
import com.dravador.network.json.v2.checkout.ShippingSavingsBannerJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [OfferPresentationJson]
 */
public class OfferPresentationJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfferPresentationJson>() {
  /**
   * The order here must match the when branches in fromJson: selectName gives 0 for
   * checkout_flow_type, 1 for shipping_flow_type, 2 for shipping_savings_banner, and -1 for any
   * other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("checkout_flow_type",
      "shipping_flow_type", "shipping_savings_banner")

  private val offerFlowTypeJsonAdapter: JsonAdapter<OfferFlowTypeJson> =
      moshi.adapter(OfferFlowTypeJson::class.java, emptySet(), "flowType")

  private val nullableShippingFlowTypeJsonAdapter: JsonAdapter<ShippingFlowTypeJson?> =
      moshi.adapter(ShippingFlowTypeJson::class.java, emptySet(), "shippingFlowType")

  private val nullableShippingSavingsBannerJsonAdapter: JsonAdapter<ShippingSavingsBannerJson?> =
      moshi.adapter(ShippingSavingsBannerJson::class.java, emptySet(), "shippingSavingsBannerJson")

  override fun toString(): String = "GeneratedJsonAdapter(OfferPresentationJson)"

  override fun fromJson(reader: JsonReader): OfferPresentationJson {
    var flowType: OfferFlowTypeJson? = null
    var shippingFlowType: ShippingFlowTypeJson? = null
    var shippingSavingsBannerJson: ShippingSavingsBannerJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for the required field fails here with unexpectedNull, separately
        // from the key being absent.
        0 -> flowType = offerFlowTypeJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flowType", "checkout_flow_type", reader)
        1 -> shippingFlowType = nullableShippingFlowTypeJsonAdapter.fromJson(reader)
        2 -> shippingSavingsBannerJson = nullableShippingSavingsBannerJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unknown key is skipped together with its whole value, so extra fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins. An absent
    // checkout_flow_type fails here with missingProperty.
    return OfferPresentationJson(
        flowType = flowType ?: throw Util.missingProperty("flowType", "checkout_flow_type", reader),
        shippingFlowType = shippingFlowType,
        shippingSavingsBannerJson = shippingSavingsBannerJson
    )
  }

  override fun toJson(writer: JsonWriter, value_: OfferPresentationJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkout_flow_type")
    offerFlowTypeJsonAdapter.toJson(writer, value_.flowType)
    writer.name("shipping_flow_type")
    nullableShippingFlowTypeJsonAdapter.toJson(writer, value_.shippingFlowType)
    writer.name("shipping_savings_banner")
    nullableShippingSavingsBannerJsonAdapter.toJson(writer, value_.shippingSavingsBannerJson)
    writer.endObject()
  }
}
