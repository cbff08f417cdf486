/*
 * Moshi adapter for OfferDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.listing.offer

import com.dravador.models.target.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes an offer's data in which all four keys are optional: an absent key or a JSON
 * null gives null, so {} reads as an OfferDataJson with every property null and nothing here
 * throws on missing data.
 */
public class OfferDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfferDataJson>() {
  /**
   * The position of each name is its branch number in fromJson: "offer_id" 0, "target_url" 1,
   * "init_actor" 2, "target" 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer_id", "target_url", "init_actor", "target")

  /**
   * Serves offer_id, target_url and init_actor, the three string keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "offerId")

  /**
   * Target is read and written by whichever adapter the Moshi instance returns for that type.
   */
  private val nullableTargetAdapter: JsonAdapter<Target?> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OfferDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): OfferDataJson {
    var offerId_: String? = null
    var targetUrl_: String? = null
    var initActor_: String? = null
    var target_: Target? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offerId_ = nullableStringAdapter.fromJson(reader)
        1 -> targetUrl_ = nullableStringAdapter.fromJson(reader)
        2 -> initActor_ = nullableStringAdapter.fromJson(reader)
        3 -> target_ = nullableTargetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unmatched name is still unread after selectName, so both it and its value must be
          // skipped to keep the reader in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OfferDataJson(
        offerId = offerId_,
        targetUrl = targetUrl_,
        initActor = initActor_,
        target = target_
    )
  }

  /**
   * A null OfferDataJson is rejected outright; null properties inside it go through the nullable
   * adapters, and whether their keys appear follows the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: OfferDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_id")
    nullableStringAdapter.toJson(writer, value_.offerId)
    writer.name("target_url")
    nullableStringAdapter.toJson(writer, value_.targetUrl)
    writer.name("init_actor")
    nullableStringAdapter.toJson(writer, value_.initActor)
    writer.name("target")
    nullableTargetAdapter.toJson(writer, value_.target)
    writer.endObject()
  }
}
