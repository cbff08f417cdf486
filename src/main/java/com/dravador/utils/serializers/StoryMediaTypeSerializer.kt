/*
 * Gson deserializer mapping the exact, case-sensitive strings "video" and "image" to
 * StoryMediaType values.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.data_model.models.story.StoryMediaType
import java.lang.reflect.Type

object StoryMediaTypeSerializer : JsonDeserializer<StoryMediaType> {
  /**
   * Any other string, including "Video", throws IllegalStateException and stops deserialization of
   * the enclosing object.
   */
  override fun deserialize(json: JsonElement, typeOfT: Type?,
                           context: JsonDeserializationContext?): StoryMediaType =
    when (val asString = json.asString) {
      "video" -> StoryMediaType.VIDEO
      "image" -> StoryMediaType.IMAGE
      else -> throw IllegalStateException("Unknown media type : ${asString}!!")
    }
}
