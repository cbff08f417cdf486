/*
 * Reads and writes ClosetStatsJson as a single JSON object. Key names are matched by their index
 * in a fixed options list. The six integer fields share one Int adapter, percentage_progress uses
 * a Float adapter chosen by its PercentageProgress qualifier, and eligibility uses a String
 * adapter. Reading collects values into nullable locals and builds the object only after the
 * closing brace, throwing if a required key was absent. Writing emits all eight keys in a fixed
 * order.
 */
package com.dravador.network.json.closetstats

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

internal class ClosetStatsJsonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClosetStatsJson>() {
  /**
   * selectName returns the position in this list, so the order must match the when branches in
   * fromJson; for example, "shares" is at index 2 and is handled by branch 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available_listings",
      "rolling_self_shares", "shares", "direct_shares", "new_closets_shared",
      "posh_recruited", "percentage_progress", "eligibility")

  /**
   * This single instance is reused for all six integer fields, not just availableListings.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "availableListings")

  /**
   * The boxed Float type lets a JSON null read as null instead of failing; the PercentageProgress
   * qualifier on this field picks PercentageProgressAdapter.
   */
  @field:PercentageProgress
  private val nullableFloatAtPercentageProgressAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType,
      Types.getFieldJsonQualifierAnnotations(javaClass, "nullableFloatAtPercentageProgressAdapter"),
      "percentageProgress")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "eligibility")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("ClosetStatsJson").append(')') }

  override fun fromJson(reader: JsonReader): ClosetStatsJson {
    // Each local starts as null, so after the loop a null means the key never appeared; a
    // duplicate key simply overwrites the earlier value.
    var availableListings: Int? = null
    var rollingSelfShares: Int? = null
    var shares: Int? = null
    var directShares: Int? = null
    var newClosetsShared: Int? = null
    var poshRecruited: Int? = null
    var percentageProgress: Float? = null
    var eligibility: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key whose adapter result is null throws unexpectedNull at this point,
        // separately from the missing-key check after the loop.
        0 -> availableListings = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("availableListings", "available_listings", reader)
        1 -> rollingSelfShares = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("rollingSelfShares", "rolling_self_shares", reader)
        2 -> shares = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("shares", "shares", reader)
        3 -> directShares = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("directShares", "direct_shares", reader)
        4 -> newClosetsShared = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("newClosetsShared", "new_closets_shared", reader)
        5 -> poshRecruited = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("poshRecruited", "posh_recruited", reader)
        // There is no null check here, so either an absent key or a JSON null leaves
        // percentageProgress null.
        6 -> percentageProgress = nullableFloatAtPercentageProgressAdapter.fromJson(reader)
        7 -> eligibility = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("eligibility", "eligibility", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be consumed along with the name, or the next hasNext or selectName call
          // would land on that value.
          reader.skipValue()
        }
      }
    }
    // Required-field checks run only after endObject, so a missing key is reported once the whole
    // object has been consumed.
    reader.endObject()
    // For example, an object with every key except eligibility throws missingProperty for
    // eligibility, while one lacking only percentage_progress succeeds with that field null.
    return ClosetStatsJson(
        availableListings = availableListings ?: throw Util.missingProperty("availableListings",
            "available_listings", reader),
        rollingSelfShares = rollingSelfShares ?: throw Util.missingProperty("rollingSelfShares",
            "rolling_self_shares", reader),
        shares = shares ?: throw Util.missingProperty("shares", "shares", reader),
        directShares = directShares ?: throw Util.missingProperty("directShares", "direct_shares",
            reader),
        newClosetsShared = newClosetsShared ?: throw Util.missingProperty("newClosetsShared",
            "new_closets_shared", reader),
        poshRecruited = poshRecruited ?: throw Util.missingProperty("poshRecruited",
            "posh_recruited", reader),
        percentageProgress = percentageProgress,
        eligibility = eligibility ?: throw Util.missingProperty("eligibility", "eligibility",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClosetStatsJson?) {
    // A top-level null is rejected; wrapping this adapter with nullSafe() makes it write a JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in this fixed order whatever order they were read in, and
    // percentage_progress is always named and passed to its adapter, even when its value is null.
    writer.beginObject()
    writer.name("available_listings")
    intAdapter.toJson(writer, value_.availableListings)
    writer.name("rolling_self_shares")
    intAdapter.toJson(writer, value_.rollingSelfShares)
    writer.name("shares")
    intAdapter.toJson(writer, value_.shares)
    writer.name("direct_shares")
    intAdapter.toJson(writer, value_.directShares)
    writer.name("new_closets_shared")
    intAdapter.toJson(writer, value_.newClosetsShared)
    writer.name("posh_recruited")
    intAdapter.toJson(writer, value_.poshRecruited)
    writer.name("percentage_progress")
    nullableFloatAtPercentageProgressAdapter.toJson(writer, value_.percentageProgress)
    writer.name("eligibility")
    stringAdapter.toJson(writer, value_.eligibility)
    writer.endObject()
  }
}
