/*
 * Moshi adapter for ShowSettingsDataJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.livestream.chat.showsettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Both fields are required booleans; fromJson has no default for either.
 */
public class ShowSettingsDataJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowSettingsDataJson>() {
  /**
   * The index of each name is the selectName result: 0 is post_submissions_enabled and 1 is
   * guest_listing_slide_show_enabled.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("post_submissions_enabled", "guest_listing_slide_show_enabled")

  /**
   * One Boolean adapter is reused for both fields. The name isPostSubmissionsEnabled is only the
   * label for error messages.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isPostSubmissionsEnabled")

  /**
   * 42 is the length of the result: 21 characters for the prefix, 20 for ShowSettingsDataJson and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ShowSettingsDataJson").append(')') }

  public override fun fromJson(reader: JsonReader): ShowSettingsDataJson {
    // Nullable locals let a missing key be told apart from a real false value.
    var isPostSubmissionsEnabled_: Boolean? = null
    var isGuestListingSlideShowEnabled_: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails at once with unexpectedNull, while false is kept as a valid value.
        0 -> isPostSubmissionsEnabled_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPostSubmissionsEnabled", "post_submissions_enabled", reader)
        1 -> isGuestListingSlideShowEnabled_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGuestListingSlideShowEnabled", "guest_listing_slide_show_enabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"post_submissions_enabled": true} on its own fails here with missingProperty for
    // guest_listing_slide_show_enabled.
    return ShowSettingsDataJson(
        isPostSubmissionsEnabled = isPostSubmissionsEnabled_ ?: throw Util.missingProperty("isPostSubmissionsEnabled", "post_submissions_enabled", reader),
        isGuestListingSlideShowEnabled = isGuestListingSlideShowEnabled_ ?: throw Util.missingProperty("isGuestListingSlideShowEnabled", "guest_listing_slide_show_enabled", reader)
    )
  }

  /**
   * Writing a null ShowSettingsDataJson throws instead of writing a JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: ShowSettingsDataJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, including when their values are false.
    writer.beginObject()
    writer.name("post_submissions_enabled")
    booleanAdapter.toJson(writer, value_.isPostSubmissionsEnabled)
    writer.name("guest_listing_slide_show_enabled")
    booleanAdapter.toJson(writer, value_.isGuestListingSlideShowEnabled)
    writer.endObject()
  }
}
