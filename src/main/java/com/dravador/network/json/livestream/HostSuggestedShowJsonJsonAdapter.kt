/*
 * Moshi adapter for HostSuggestedShowJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HostSuggestedShowJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HostSuggestedShowJson>() {
  /**
   * selectName returns indexes 0 to 4 in this key order, and they must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "live_viewer_count", "promo_image", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which lets live_viewer_count
   * read and write as null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "liveViewerCount")

  /**
   * Nested objects go to whatever adapters this Moshi resolves for SmallImageJson and
   * ShowStatusJson. This class never reads their fields.
   */
  private val smallImageJsonAdapter: JsonAdapter<SmallImageJson> = moshi.adapter(SmallImageJson::class.java, emptySet(),
      "promoImage")

  private val showStatusJsonAdapter: JsonAdapter<ShowStatusJson> = moshi.adapter(ShowStatusJson::class.java, emptySet(),
      "status")

  /**
   * 43 is the exact length of GeneratedJsonAdapter(HostSuggestedShowJson): 21 + 21 + 1.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HostSuggestedShowJson").append(')') }

  public override fun fromJson(reader: JsonReader): HostSuggestedShowJson {
    // Each nullable local records whether its key has been seen. promoImage_ and status_ hold
    // whatever the nested adapters return.
    var id_: String? = null
    var title_: String? = null
    var liveViewerCount_: Int? = null
    var promoImage_: SmallImageJson? = null
    var status_: ShowStatusJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> title_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        // Only live_viewer_count accepts null. A null for any other key throws unexpectedNull at
        // once, naming both the Kotlin property and the JSON key.
        2 -> liveViewerCount_ = nullableIntAdapter.fromJson(reader)
        3 -> promoImage_ = smallImageJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("promoImage", "promo_image", reader)
        4 -> status_ = showStatusJsonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, so an unknown nested object or array is passed
          // over in one step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required keys are checked only here, after endObject. For example, an object with id, title
    // and status but no promo_image is read in full and then fails on promoImage.
    return HostSuggestedShowJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        title = title_ ?: throw Util.missingProperty("title", "title", reader),
        liveViewerCount = liveViewerCount_,
        promoImage = promoImage_ ?: throw Util.missingProperty("promoImage", "promo_image", reader),
        status = status_ ?: throw Util.missingProperty("status", "status", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HostSuggestedShowJson?): Unit {
    // A null top-level value is refused. Below it, only liveViewerCount may be null, and
    // nullableIntAdapter writes that null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("live_viewer_count")
    nullableIntAdapter.toJson(writer, value_.liveViewerCount)
    writer.name("promo_image")
    smallImageJsonAdapter.toJson(writer, value_.promoImage)
    writer.name("status")
    showStatusJsonAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
