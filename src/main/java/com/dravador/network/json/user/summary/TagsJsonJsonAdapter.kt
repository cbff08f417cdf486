/*
 * Moshi adapter for TagsJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.user.summary

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * All six flags are required booleans. If any key is absent or null, reading fails, so an object
 * that lacks just one flag cannot be read at all.
 */
public class TagsJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TagsJson>() {
  /**
   * The order gives indexes 0 to 5 for the branches below and pairs each snake_case key with its
   * camelCase field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_wholesale_buyer_authorized", "is_buyer", "is_lister", "is_show_host", "is_show_host_eligible", "is_show_host_certification_queue")

  /**
   * One adapter serves all six fields. It is built for primitive boolean, so a JSON null or a
   * non-boolean value such as the string "true" fails.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isWholesaleBuyerAuthorized")

  /**
   * 30 is the length of "GeneratedJsonAdapter(TagsJson)": 21 + 8 + 1.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TagsJson").append(')') }

  public override fun fromJson(reader: JsonReader): TagsJson {
    // Nullable holders let the code tell a missing flag from false, which is a valid value and
    // must not count as missing.
    var isWholesaleBuyerAuthorized_: Boolean? = null
    var isBuyer_: Boolean? = null
    var isLister_: Boolean? = null
    var isShowHost_: Boolean? = null
    var isShowHostEligible_: Boolean? = null
    var isShowHostCertificationQueue_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here, at its key, with the property and JSON names in the message; a
        // repeated key keeps the last value.
        0 -> isWholesaleBuyerAuthorized_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isWholesaleBuyerAuthorized", "is_wholesale_buyer_authorized", reader)
        1 -> isBuyer_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBuyer", "is_buyer", reader)
        2 -> isLister_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLister", "is_lister", reader)
        3 -> isShowHost_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowHost", "is_show_host", reader)
        4 -> isShowHostEligible_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowHostEligible", "is_show_host_eligible", reader)
        5 -> isShowHostCertificationQueue_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isShowHostCertificationQueue", "is_show_host_certification_queue", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown flags are skipped, so new keys in the input do not break reading.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Fields are checked in declaration order after the whole object is read, so with both
    // is_buyer and is_lister absent the error names is_buyer.
    return TagsJson(
        isWholesaleBuyerAuthorized = isWholesaleBuyerAuthorized_ ?: throw Util.missingProperty("isWholesaleBuyerAuthorized", "is_wholesale_buyer_authorized", reader),
        isBuyer = isBuyer_ ?: throw Util.missingProperty("isBuyer", "is_buyer", reader),
        isLister = isLister_ ?: throw Util.missingProperty("isLister", "is_lister", reader),
        isShowHost = isShowHost_ ?: throw Util.missingProperty("isShowHost", "is_show_host", reader),
        isShowHostEligible = isShowHostEligible_ ?: throw Util.missingProperty("isShowHostEligible", "is_show_host_eligible", reader),
        isShowHostCertificationQueue = isShowHostCertificationQueue_ ?: throw Util.missingProperty("isShowHostCertificationQueue", "is_show_host_certification_queue", reader)
    )
  }

  /**
   * Throws on a null value, so a caller that may pass null must wrap this adapter with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value_: TagsJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in this fixed order, each as true or false, never null.
    writer.beginObject()
    writer.name("is_wholesale_buyer_authorized")
    booleanAdapter.toJson(writer, value_.isWholesaleBuyerAuthorized)
    writer.name("is_buyer")
    booleanAdapter.toJson(writer, value_.isBuyer)
    writer.name("is_lister")
    booleanAdapter.toJson(writer, value_.isLister)
    writer.name("is_show_host")
    booleanAdapter.toJson(writer, value_.isShowHost)
    writer.name("is_show_host_eligible")
    booleanAdapter.toJson(writer, value_.isShowHostEligible)
    writer.name("is_show_host_certification_queue")
    booleanAdapter.toJson(writer, value_.isShowHostCertificationQueue)
    writer.endObject()
  }
}
