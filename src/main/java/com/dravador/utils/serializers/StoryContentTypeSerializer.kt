/*
 * Gson deserializer that reads a JSON string such as "video/mp4" as a media type with OkHttp and
 * picks a StoryContentType from its subtype.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.data_model.models.story.StoryContentType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.lang.reflect.Type

object StoryContentTypeSerializer : JsonDeserializer<StoryContentType> {
  override fun deserialize(
    json: JsonElement,
    typeOfT: Type?,
    context: JsonDeserializationContext?
  ): StoryContentType {
    // A string that OkHttp cannot parse as type/subtype fails here with IllegalStateException
    // through error().
    val mediaType = json.asString.toMediaTypeOrNull() ?: error("Media type is in wrong format.")
    // Only "mp4" gives MP4; every other subtype, e.g. "png" from "image/png", falls back to JPEG.
    return when (mediaType.subtype) {
      "mp4" -> StoryContentType.MP4
      "jpeg" -> StoryContentType.JPEG
      else -> StoryContentType.JPEG
    }
  }
}
