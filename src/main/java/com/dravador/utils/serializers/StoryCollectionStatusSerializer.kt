/*
 * Reads a story collection status string into StoryCollectionStatus and never fails. Unknown
 * strings and any exception while reading both fall back to NO_STORY, and there is no matching
 * serializer.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.dravador.models.story.StoryCollectionStatus

import java.lang.reflect.Type

object StoryCollectionStatusSerializer: JsonDeserializer<StoryCollectionStatus?>  {
    override fun deserialize(
        storyCollectionStatusJson: JsonElement,
        typeOf: Type?,
        deserializationContext: JsonDeserializationContext?
    ): StoryCollectionStatus {
        // The catch covers elements for which asString throws, such as objects or arrays.
        return try {
            // "no_story" and every unrecognised value give the same result, so only "unseen" and
            // "seen" produce other statuses.
            val status = when(storyCollectionStatusJson.asString) {
                "unseen" -> StoryCollectionStatus.UNSEEN
                "seen" -> StoryCollectionStatus.SEEN
                "no_story" -> StoryCollectionStatus.NO_STORY
                else -> StoryCollectionStatus.NO_STORY
            }
            status
        } catch (ex: Exception) {
            StoryCollectionStatus.NO_STORY
        }
    }
}
