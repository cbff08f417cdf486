/*
 * Turns one news JSON object into a NewsItem, with actor and content built by getInformation and
 * the target parsed through a private Gson instance that has TargetDeserializer registered. If
 * anything in the full parse throws, it parses again keeping only the message and read flag. If
 * that also throws, it logs the JSON and returns null. getInformation reads the content type first
 * and uses it to choose the model class for the "data" array.
 */
package com.dravador.utils.deserializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.dravador.data_model.models.FeedBundle
import com.dravador.data.models.FeedItemContentType
import com.dravador.data_model.models.FeedOrder
import com.dravador.data_model.models.FeedService
import com.dravador.data_model.models.ListingSocial
import com.dravador.data_model.models.PartyEvent
import com.dravador.data_model.models.inner_models.UserReference
import com.dravador.data_model.models.news.Icon
import com.dravador.data_model.models.news.Information
import com.dravador.data_model.models.news.NewsItem
import com.dravador.data_model.models.news.Target
import com.dravador.data_model.models.story.StorySummary
import com.dravador.utils.json.getJsonObjectValue
import com.dravador.utils.json.getStringValue
import timber.log.Timber
import java.lang.reflect.Type

object NewsItemDeserializer : JsonDeserializer<NewsItem> {
    /**
     * The context parameter is never used, so every nested parse in this object goes through this
     * instance.
     */
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Target::class.java, TargetDeserializer)
        .create()

    override fun deserialize(json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext?): NewsItem? {
        val item = try {
            val obj = json.asJsonObject
            val id = obj.getStringValue("id")
            // The message is required: when it is absent, !! throws, the fallback's !! throws as
            // well, and the item becomes null.
            val message = obj.getStringValue("message")!!
            val read = obj["read"]?.asBoolean ?: false
            val createdAt = obj.getStringValue("created_at")
            // Only the icon's url string is kept, and Icon is constructed even when it is absent.
            val iconObj = obj.getJsonObjectValue("icon")?.getStringValue("url")
            val actorObj = obj.getJsonObjectValue("actor")
            val contentObj = obj.getJsonObjectValue("content")
            val targetObj = obj.getJsonObjectValue("target")
            // A missing target gives a null element, which Gson turns into null.
            // TargetDeserializer returns null instead of throwing, so a broken target does not
            // trigger the fallback.
            val target = gson.fromJson(targetObj, Target::class.java)

            NewsItem(
                id = id,
                actor = actorObj.getInformation(),
                message = message,
                isRead = read,
                icon = Icon(iconObj),
                target = target,
                createdAt = createdAt,
                content = contentObj.getInformation()
            )
        } catch (e: Exception) {
            // Fall back to an item carrying only the message and read state
            try {
                // Reached by any failure above. For example, a content type of "Foo" makes
                // getInformation throw, and the item keeps only message and isRead, with every
                // other field left at its constructor default.
                val obj = json.asJsonObject
                val message = obj.getStringValue("message")!!
                val read = obj["read"]?.asBoolean ?: false
                NewsItem(message = message, isRead = read)
            } catch (e: Exception) {
                // Only the second exception is logged; the first failure's exception is dropped.
                Timber.e(e, "News Item Deserialization failed JSON: $json")
                null
            }
        }
        return item
    }

    /**
     * A null receiver gives null. Otherwise "type", "count" and "data" must all be present,
     * because getAsJsonPrimitive and getAsJsonArray return null for a missing key and the calls on
     * that result then throw, sending deserialize to its fallback.
     */
    private fun JsonObject?.getInformation(): Information? {
        if (this == null) return null

        val t = getAsJsonPrimitive("type").asString
        val type = FeedItemContentType(t)
        val count = getAsJsonPrimitive("count").asInt
        val data = getAsJsonArray("data")
        // Each TypeToken subclass keeps the list's element type at runtime, so Gson builds typed
        // models rather than maps. Any content type not matched here throws
        // IllegalArgumentException.
        val list = when (type.type) {
            FeedItemContentType.ContentType.Post ->
                gson.fromJson<List<ListingSocial>>(data, object : TypeToken<List<ListingSocial>>(){}.type)
            FeedItemContentType.ContentType.User ->
                gson.fromJson<List<UserReference>>(data, object : TypeToken<List<UserReference>>(){}.type)
            FeedItemContentType.ContentType.Event ->
                gson.fromJson<List<PartyEvent>>(data, object : TypeToken<List<PartyEvent>>(){}.type)
            FeedItemContentType.ContentType.Order ->
                gson.fromJson<List<FeedOrder>>(data, object : TypeToken<List<FeedOrder>>(){}.type)
            FeedItemContentType.ContentType.Bundle ->
                gson.fromJson<List<FeedBundle>>(data, object : TypeToken<List<FeedBundle>>(){}.type)
            FeedItemContentType.ContentType.Service ->
                gson.fromJson<List<FeedService>>(data, object : TypeToken<List<FeedService>>(){}.type)
            FeedItemContentType.ContentType.StorySummary ->
                gson.fromJson<List<StorySummary>>(data, object : TypeToken<List<StorySummary>>(){}.type)
            else -> throw IllegalArgumentException("Unknown type, ${type.type}")
        }
        return Information(
            type = type,
            count = count,
            data = list
        )
    }
}
