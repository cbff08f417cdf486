/*
 * Turns the story_type string into a StoryType and never fails: "mentioned" and "shared" map to
 * their own values and everything else becomes ORIGINAL.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.data_model.models.story.StoryType
import java.lang.reflect.Type

object StoryTypeSerializer : JsonDeserializer<StoryType> {
    override fun deserialize(json: JsonElement, typeOfT: Type?,context: JsonDeserializationContext?): StoryType {
        return try {
            when(json.asString){
                "mentioned" -> StoryType.MENTIONED
                "shared" -> StoryType.SHARED
                "original" -> StoryType.ORIGINAL
                else -> StoryType.ORIGINAL
            }
        }catch (e:Exception){
            // Reached when asString throws, for example on a JSON object, so malformed input also
            // reads as ORIGINAL.
            StoryType.ORIGINAL
        }
    }

}
