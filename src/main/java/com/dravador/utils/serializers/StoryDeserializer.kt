/*
 * Builds a Story from one JSON object. Plain fields are read directly, and each nested or
 * enum-like field is handed to the Gson context, so the adapters registered on that Gson instance
 * decide how those fields are parsed. Any exception raised while building is swallowed and the
 * story comes back as null. That covers a missing required key, a wrong JSON type or a failing
 * nested adapter, so callers get null instead of a failed parse.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.dravador.data_model.models.Brand
import com.dravador.data_model.models.ListingSummary
import com.dravador.data_model.models.Media
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.story.Story
import com.dravador.data_model.models.story.StoryFeedContext
import com.dravador.data_model.models.story.StoryServerStatus
import com.dravador.data_model.models.story.StoryType
import com.dravador.data_model.models.story.media.OverlayMediaContent
import com.dravador.data_model.models.video.Overlay
import com.dravador.utils.json.getBooleanValue
import com.dravador.utils.json.getIntValue
import com.dravador.utils.json.requireStringValue
import java.lang.reflect.Type

object StoryDeserializer : JsonDeserializer<Story>{
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Story? {
        // The catch wraps the whole construction, so one bad field drops the entire story rather
        // than leaving it partly filled.
        try {
            with(json.asJsonObject){
                // The list fields pass an anonymous TypeToken subclass so the element type, such
                // as Overlay in List<Overlay>, survives erasure and Gson builds typed elements
                // rather than generic maps.
                return Story(
                    id = requireStringValue("id"),
                    status = context.deserialize(get("status"),StoryServerStatus::class.java),
                    storyType = if(has("story_type")) {
                        // Only a missing story_type key falls back to ORIGINAL; a present key is
                        // always delegated to the context.
                        context.deserialize(get("story_type"), StoryType::class.java)
                    } else StoryType.ORIGINAL,
                    activityAt = requireStringValue("activity_at"),
                    media = context.deserialize(get("media"),Media::class.java),
                    storyViewed = getBooleanValue("caller_story_viewed"),
                    creator = context.deserialize(get("creator"),UserReference::class.java),
                    overlayBaked = getBooleanValue("overlay_baked"),
                    overlayMediaContent = context.deserialize(get("overlay_media"),OverlayMediaContent::class.java),
                    overlays = context.deserialize(get("overlay"),object : TypeToken<List<Overlay>>(){}.type),
                    taggedUsers = context.deserialize(get("tagged_users"),object : TypeToken<List<UserReference>>(){}.type),
                    taggedPosts = context.deserialize(get("tagged_posts"),object : TypeToken<List<ListingSummary>>(){}.type),
                    taggedBrands = context.deserialize(get("tagged_brands"),object : TypeToken<List<Brand>>(){}.type),
                    schemaVersion = getIntValue("schema_version"),
                    likeCount = getIntValue("like_count", -1),
                    callerHasLiked = getBooleanValue("caller_has_liked"),
                    feedContext = context.deserialize(get("feed_context"), StoryFeedContext::class.java),
                )
            }
        }catch (e:Exception){
            // ignore story
            return null
        }
    }
}
