/*
 * Moshi adapter for QRImageJson, in the shape of the code that Moshi's Kotlin code generator writes:
 * fromJson reads keys in any order, skips unknown ones and fails on a missing or null required
 * value. toJson writes every key.
 */
package com.dravador.network.json.qrCode

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.time.ZonedDateTime

/**
 * Reads and writes QRImageJson as a flat object of four strings and one timestamp, with one shared
 * adapter serving every String field. The created_at value goes through whatever ZonedDateTime
 * adapter this Moshi supplies, so that adapter sets its text format. All five fields are required,
 * and toJson writes the keys in the fixed order id, path, content_type, created_at, url.
 */
public class QRImageJsonJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<QRImageJson>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "path", "content_type", "created_at", "url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Moshi has no built-in adapter for ZonedDateTime, so one must be registered with this Moshi
   * before the lookup, or construction fails here.
   */
  private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime> = moshi.adapter(ZonedDateTime::class.java, emptySet(),
      "createdAt")

  /**
   * The capacity of 33 is the exact length: 21 characters of prefix, 11 for the class name and 1
   * for the parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("QRImageJson").append(')') }

  public override fun fromJson(reader: JsonReader): QRImageJson {
    var id_: String? = null
    var path_: String? = null
    var contentType_: String? = null
    var createdAt_: ZonedDateTime? = null
    var url_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices 0 to 4 follow the order of the names in options, and -1 means the key matched
      // none of them.
      when (reader.selectName(options)) {
        0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> path_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
        2 -> contentType_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentType", "content_type", reader)
        // A JSON null throws unexpectedNull even though the key is present, while an absent key is
        // reported later by missingProperty.
        3 -> createdAt_ = zonedDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
        4 -> url_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any required slot that is still null here means its key never appeared, and the first
    // missing one in declaration order is the one reported.
    return QRImageJson(
        id = id_ ?: throw Util.missingProperty("id", "id", reader),
        path = path_ ?: throw Util.missingProperty("path", "path", reader),
        contentType = contentType_ ?: throw Util.missingProperty("contentType", "content_type", reader),
        createdAt = createdAt_ ?: throw Util.missingProperty("createdAt", "created_at", reader),
        url = url_ ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: QRImageJson?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("path")
    stringAdapter.toJson(writer, value_.path)
    writer.name("content_type")
    stringAdapter.toJson(writer, value_.contentType)
    writer.name("created_at")
    zonedDateTimeAdapter.toJson(writer, value_.createdAt)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
