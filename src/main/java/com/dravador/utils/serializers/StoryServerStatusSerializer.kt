/*
 * Maps the server's lowercase status string onto StoryServerStatus. Matching is exact and
 * case-sensitive, so "Published" or any unknown word becomes UNKNOWN instead of failing, while a
 * JSON object in place of a string makes asString throw uncaught.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.data_model.models.story.StoryServerStatus
import java.lang.reflect.Type

object StoryServerStatusSerializer : JsonDeserializer<StoryServerStatus> {
    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): StoryServerStatus {
        return when(json.asString){
            "failed" -> StoryServerStatus.FAILED
            "draft" -> StoryServerStatus.DRAFT
            "submitted" -> StoryServerStatus.SUBMITTED
            "published" -> StoryServerStatus.PUBLISHED
            else -> StoryServerStatus.UNKNOWN
        }
    }
}
