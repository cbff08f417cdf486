/*
 * Reads and writes a MediaContentJson object field by field with Moshi's streaming JsonReader and
 * JsonWriter. Each key is matched by index against a single Options table. It is then decoded by a
 * nullable adapter that is fetched from Moshi once, when this adapter is built, and reused after
 * that. Reading skips unknown keys, and writing always emits all eight names in a fixed order.
 */
package com.dravador.network.json.media

import com.dravador.network.json.media.content.ImageContentJson
import com.dravador.network.json.media.content.ThumbnailContentJson
import com.dravador.network.json.media.content.VideoContentJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Duration
import java.time.ZonedDateTime

public class MediaContentJsonJsonAdapter(moshi: Moshi) : JsonAdapter<MediaContentJson>() {
  /**
   * The index order here must match the when branches in fromJson, where "id" is 0 and "duration"
   * is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "media_type",
      "video_media_content", "image_media_content", "thumbnail_content", "processing_status",
      "processed_at", "duration")

  /**
   * A single String adapter serves id, media_type and processing_status.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableVideoContentJsonAdapter: JsonAdapter<VideoContentJson?> =
      moshi.adapter(VideoContentJson::class.java, emptySet(), "videoContent")

  private val nullableImageContentJsonAdapter: JsonAdapter<ImageContentJson?> =
      moshi.adapter(ImageContentJson::class.java, emptySet(), "imageContent")

  private val nullableThumbnailContentJsonAdapter: JsonAdapter<ThumbnailContentJson?> =
      moshi.adapter(ThumbnailContentJson::class.java, emptySet(), "thumbnailContent")

  private val nullableZonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
      moshi.adapter(ZonedDateTime::class.java, emptySet(), "processedAt")

  private val nullableDurationAdapter: JsonAdapter<Duration?> =
      moshi.adapter(Duration::class.java, emptySet(), "duration")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MediaContentJson").append(')') }

  /**
   * Every field starts as null, so a key that is absent or given as JSON null leaves that property
   * null. If a key repeats, the last value wins.
   */
  public override fun fromJson(reader: JsonReader): MediaContentJson? {
    var id: String? = null
    var mediaType: String? = null
    var videoContent: VideoContentJson? = null
    var imageContent: ImageContentJson? = null
    var thumbnailContent: ThumbnailContentJson? = null
    var processingStatus: String? = null
    var processedAt: ZonedDateTime? = null
    var duration: Duration? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any other key.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> mediaType = nullableStringAdapter.fromJson(reader)
        2 -> videoContent = nullableVideoContentJsonAdapter.fromJson(reader)
        3 -> imageContent = nullableImageContentJsonAdapter.fromJson(reader)
        4 -> thumbnailContent = nullableThumbnailContentJsonAdapter.fromJson(reader)
        5 -> processingStatus = nullableStringAdapter.fromJson(reader)
        6 -> processedAt = nullableZonedDateTimeAdapter.fromJson(reader)
        7 -> duration = nullableDurationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including a nested object or array, so the reader
          // is left at the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so each call reads exactly one object.
    reader.endObject()
    return MediaContentJson(
        id = id,
        mediaType = mediaType,
        videoContent = videoContent,
        imageContent = imageContent,
        thumbnailContent = thumbnailContent,
        processingStatus = processingStatus,
        processedAt = processedAt,
        duration = duration,
    )
  }

  /**
   * A null top-level value throws instead of writing null, and wrapping the adapter with
   * nullSafe() handles that case. Every name is written even when its value is null. The writer's
   * serializeNulls setting decides whether those null pairs reach the output.
   */
  public override fun toJson(writer: JsonWriter, value_: MediaContentJson?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("media_type")
    nullableStringAdapter.toJson(writer, value_.mediaType)
    writer.name("video_media_content")
    nullableVideoContentJsonAdapter.toJson(writer, value_.videoContent)
    writer.name("image_media_content")
    nullableImageContentJsonAdapter.toJson(writer, value_.imageContent)
    writer.name("thumbnail_content")
    nullableThumbnailContentJsonAdapter.toJson(writer, value_.thumbnailContent)
    writer.name("processing_status")
    nullableStringAdapter.toJson(writer, value_.processingStatus)
    writer.name("processed_at")
    nullableZonedDateTimeAdapter.toJson(writer, value_.processedAt)
    writer.name("duration")
    nullableDurationAdapter.toJson(writer, value_.duration)
    writer.endObject()
  }
}
