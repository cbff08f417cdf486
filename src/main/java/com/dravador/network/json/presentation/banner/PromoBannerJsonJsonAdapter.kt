/*
 * Reads and writes PromoBannerJson as a JSON object with eight keys, taking one adapter per value
 * type from Moshi and sharing it across fields of that type. Reading fills local variables key by
 * key and skips unknown keys, so absent keys and explicit nulls both end as null. Only bg_color is
 * checked: it throws on a JSON null or when absent. Writing emits all eight keys in a fixed order.
 */
package com.dravador.network.json.presentation.banner

import com.dravador.models.target.Target
import com.dravador.network.json.presentation.image.ImageIconJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromoBannerJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromoBannerJson>() {
  /**
   * Option indexes follow this order, so the when branches 0 to 7 must stay aligned with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "text", "text_color",
      "bg_color", "icon_image", "right_image", "target", "destination_url")

  /**
   * Shared by name, text, textColor and destinationUrl.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bgColor")

  /**
   * Used for both imageIcon and rightIcon.
   */
  private val nullableImageIconJsonAdapter: JsonAdapter<ImageIconJson?> =
      moshi.adapter(ImageIconJson::class.java, emptySet(), "imageIcon")

  private val nullableTargetAdapter: JsonAdapter<Target?> = moshi.adapter(Target::class.java,
      emptySet(), "target")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PromoBannerJson").append(')') }

  override fun fromJson(reader: JsonReader): PromoBannerJson {
    var name: String? = null
    var text: String? = null
    var textColor: String? = null
    var bgColor: String? = null
    var imageIcon: ImageIconJson? = null
    var rightIcon: ImageIconJson? = null
    var target: Target? = null
    var destinationUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites its earlier value, so the last occurrence wins.
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> textColor = nullableStringAdapter.fromJson(reader)
        3 -> {
          // Unlike the other fields, a JSON null here throws immediately.
          bgColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bgColor",
              "bg_color", reader)
        }
        4 -> imageIcon = nullableImageIconJsonAdapter.fromJson(reader)
        5 -> rightIcon = nullableImageIconJsonAdapter.fromJson(reader)
        6 -> target = nullableTargetAdapter.fromJson(reader)
        7 -> destinationUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"bg_color":"red","extra":1} skips "extra" through the -1 branch and yields bgColor
    // "red" with every other field null, while {"name":"n"} throws missingProperty for bg_color.
    return PromoBannerJson(
        name = name,
        text = text,
        textColor = textColor,
        bgColor = bgColor ?: throw Util.missingProperty("bgColor", "bg_color", reader),
        imageIcon = imageIcon,
        rightIcon = rightIcon,
        target = target,
        destinationUrl = destinationUrl
    )
  }

  /**
   * Null fields go through nullable adapters, so whether their keys appear in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PromoBannerJson?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("text_color")
    nullableStringAdapter.toJson(writer, value_.textColor)
    writer.name("bg_color")
    stringAdapter.toJson(writer, value_.bgColor)
    writer.name("icon_image")
    nullableImageIconJsonAdapter.toJson(writer, value_.imageIcon)
    writer.name("right_image")
    nullableImageIconJsonAdapter.toJson(writer, value_.rightIcon)
    writer.name("target")
    nullableTargetAdapter.toJson(writer, value_.target)
    writer.name("destination_url")
    nullableStringAdapter.toJson(writer, value_.destinationUrl)
    writer.endObject()
  }
}
