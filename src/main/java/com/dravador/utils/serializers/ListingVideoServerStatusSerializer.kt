/*
 * Converts ListingVideoServerStatus to and from the lowercase JSON strings "ready", "submitted"
 * and "draft" for Gson. Any other incoming string becomes UNKNOWN. On the way out, UNKNOWN and any
 * constant not listed are written as "unknown". That string reads back as UNKNOWN, so a round trip
 * keeps each value.
 */
package com.dravador.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.dravador.listing.editor.video.models.ListingVideoServerStatus
import java.lang.reflect.Type

object ListingVideoServerStatusSerializer : JsonDeserializer<ListingVideoServerStatus>, JsonSerializer<ListingVideoServerStatus> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): ListingVideoServerStatus {
        // json.asString needs a JSON primitive, and the match is exact and case-sensitive, so
        // "Ready" falls through to UNKNOWN.
        return when(json.asString){
            "ready" -> ListingVideoServerStatus.READY
            "submitted" -> ListingVideoServerStatus.SUBMITTED
            "draft" -> ListingVideoServerStatus.DRAFT
            else -> ListingVideoServerStatus.UNKNOWN
        }
    }

    override fun serialize(
        src: ListingVideoServerStatus,
        typeOfSrc: Type?,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonPrimitive(
            when(src){
                ListingVideoServerStatus.DRAFT -> "draft"
                ListingVideoServerStatus.SUBMITTED -> "submitted"
                ListingVideoServerStatus.READY -> "ready"
                else -> "unknown"
            }
        )
    }
}
