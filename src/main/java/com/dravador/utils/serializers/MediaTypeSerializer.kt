/*
 * Reads MediaType from the JSON strings "video" and "image" for Gson; only deserialization is
 * provided.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.data_model.models.story.MediaType
import java.lang.reflect.Type

object MediaTypeSerializer: JsonDeserializer<MediaType>{
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): MediaType {
        // Any other string throws through error(), so unlike the status converters here there is
        // no fallback value.
        return when(json.asString){
            "video" -> MediaType.VIDEO
            "image" -> MediaType.IMAGE
            else -> error("Unknown media type : ${json.asString}!!")
        }

    }
}
