/*
 * Moshi adapter for OfferSummaryDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.models.target.Target
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OfferSummaryDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OfferSummaryDataJson>() {
  /**
   * Two wire keys differ from the property names: "sub_title" maps to subTitle and
   * "supplement_info" maps to supplementalInfo. Their positions, 1 and 2, are the branch numbers
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "sub_title", "supplement_info", "image", "target", "badge")

  /**
   * This one String adapter reads and writes both title and sub_title.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * The label is the Kotlin property name, while the key on the wire is "supplement_info".
   */
  private val supplementalInfoJsonAdapter: JsonAdapter<SupplementalInfoJson> = moshi.adapter(SupplementalInfoJson::class.java, emptySet(),
      "supplementalInfo")

  private val feedImageJsonAdapter: JsonAdapter<FeedImageJson> = moshi.adapter(FeedImageJson::class.java, emptySet(),
      "image")

  private val targetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  private val nullableBadgeJsonAdapter: JsonAdapter<BadgeJson?> = moshi.adapter(BadgeJson::class.java, emptySet(),
      "badge")

  /**
   * The capacity 42 is 21 characters of "GeneratedJsonAdapter(" plus 20 of "OfferSummaryDataJson"
   * plus 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OfferSummaryDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): OfferSummaryDataJson {
    var title_: String? = null
    var subTitle_: String? = null
    var supplementalInfo_: SupplementalInfoJson? = null
    var image_: FeedImageJson? = null
    var target_: Target? = null
    // badge_ is the only value left null without an error once the loop ends.
    var badge_: BadgeJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // unexpectedNull takes the property name first and the wire key second, so an error for a
        // null "sub_title" carries both subTitle and sub_title.
        1 -> subTitle_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subTitle", "sub_title", reader)
        2 -> supplementalInfo_ = supplementalInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplementalInfo", "supplement_info", reader)
        3 -> image_ = feedImageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "image", reader)
        4 -> target_ = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
        // An absent or null "badge" both give null, because badge is the only optional key here.
        5 -> badge_ = nullableBadgeJsonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their whole value, so extra fields sent by the
          // server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked in the order title, subTitle, supplementalInfo, image, target.
    // For example, an object that has only title and image fails first on subTitle.
    return OfferSummaryDataJson(
        title = title_ ?: throw Util.missingProperty("title", "title", reader),
        subTitle = subTitle_ ?: throw Util.missingProperty("subTitle", "sub_title", reader),
        supplementalInfo = supplementalInfo_ ?: throw Util.missingProperty("supplementalInfo", "supplement_info", reader),
        image = image_ ?: throw Util.missingProperty("image", "image", reader),
        target = target_ ?: throw Util.missingProperty("target", "target", reader),
        badge = badge_
    )
  }

  public override fun toJson(writer: JsonWriter, value_: OfferSummaryDataJson?): Unit {
    // A null top-level value throws instead of being written, so this adapter never writes a bare
    // JSON null for the whole object.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("sub_title")
    stringAdapter.toJson(writer, value_.subTitle)
    // This writes the same "supplement_info" key that fromJson reads, so a written value can be
    // read back into supplementalInfo.
    writer.name("supplement_info")
    supplementalInfoJsonAdapter.toJson(writer, value_.supplementalInfo)
    writer.name("image")
    feedImageJsonAdapter.toJson(writer, value_.image)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    writer.name("badge")
    // The badge key is written even when badge is null, and the value is handed to the nullable
    // adapter.
    nullableBadgeJsonAdapter.toJson(writer, value_.badge)
    writer.endObject()
  }
}
