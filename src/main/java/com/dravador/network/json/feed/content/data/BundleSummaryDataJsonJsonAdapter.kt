/*
 * Moshi adapter for BundleSummaryDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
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

public class BundleSummaryDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BundleSummaryDataJson>() {
  /**
   * selectName returns the position here: bundle_id 0, target 1, supplement_info 2, picture_url 3.
   * The wire key is supplement_info while the Kotlin property is supplementalInfo.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bundle_id", "target", "supplement_info", "picture_url")

  /**
   * One String adapter serves both bundle_id and picture_url; the "bundleId" name passed here does
   * not limit it to that field.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bundleId")

  /**
   * Only a non-null Target adapter exists here, so a JSON null for target fails rather than being
   * kept.
   */
  private val targetAdapter: JsonAdapter<Target> = moshi.adapter(Target::class.java, emptySet(),
      "target")

  /**
   * The nested object is read by whatever adapter Moshi resolves for SupplementalInfoJson, so its
   * own required keys are checked before this object can finish.
   */
  private val supplementalInfoJsonAdapter: JsonAdapter<SupplementalInfoJson> = moshi.adapter(SupplementalInfoJson::class.java, emptySet(),
      "supplementalInfo")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BundleSummaryDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): BundleSummaryDataJson {
    var bundleId_: String? = null
    var target_: Target? = null
    var supplementalInfo_: SupplementalInfoJson? = null
    var pictureUrl_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Failures pass both names, for example unexpectedNull("bundleId", "bundle_id", reader),
        // so the error gives the property, the JSON key and the reader's path.
        0 -> bundleId_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bundleId", "bundle_id", reader)
        1 -> target_ = targetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
        2 -> supplementalInfo_ = supplementalInfoJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("supplementalInfo", "supplement_info", reader)
        3 -> pictureUrl_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pictureUrl", "picture_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four fields are required: input holding only bundle_id, target and supplement_info is
    // read to its closing brace, then fails here on picture_url.
    return BundleSummaryDataJson(
        bundleId = bundleId_ ?: throw Util.missingProperty("bundleId", "bundle_id", reader),
        target = target_ ?: throw Util.missingProperty("target", "target", reader),
        supplementalInfo = supplementalInfo_ ?: throw Util.missingProperty("supplementalInfo", "supplement_info", reader),
        pictureUrl = pictureUrl_ ?: throw Util.missingProperty("pictureUrl", "picture_url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BundleSummaryDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bundle_id")
    stringAdapter.toJson(writer, value_.bundleId)
    writer.name("target")
    targetAdapter.toJson(writer, value_.target)
    // Writes the same supplement_info key that options reads, so an object written here reads back
    // through fromJson.
    writer.name("supplement_info")
    supplementalInfoJsonAdapter.toJson(writer, value_.supplementalInfo)
    writer.name("picture_url")
    stringAdapter.toJson(writer, value_.pictureUrl)
    writer.endObject()
  }
}
