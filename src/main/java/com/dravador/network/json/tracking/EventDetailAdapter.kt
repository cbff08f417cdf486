/*
 * Converts between the wire shape EventDetailJson and the model EventDetails for Moshi, copying
 * one field at a time. Moshi finds the @FromJson and @ToJson methods on this object and chains
 * them with EventDetailJson's own adapter. The only nested conversion is for the three
 * element-type fields, which go through the injected ElementTypeAdapter. Every other field is
 * copied unchanged. The class is kept as a single instance per AppComponent and contributed into
 * that component's multibound set of JsonAdapterMarker objects.
 */
package com.dravador.network.json.tracking

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.tracking.ElementType
import com.dravador.models.tracking.EventDetails
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(
    scope = AppComponent::class
)
class EventDetailAdapter @Inject constructor(
    private val elementTypeAdapter: ElementTypeAdapter
) : JsonAdapterMarker {
    /**
     * On read, Moshi first decodes the raw object into EventDetailJson, then hands it here.
     * screenType, elementType and notificationType are null-checked with let before conversion, so
     * a missing or null value stays null and never reaches elementTypeAdapter.
     */
    @FromJson
    fun fromJson(json: EventDetailJson): EventDetails {
        return EventDetails(
            type = json.type,
            screenType = json.screenType?.let { elementTypeAdapter.fromJson(it) },
            name = json.name,
            tab = json.tab,
            elementType = json.elementType?.let { elementTypeAdapter.fromJson(it) },
            id = json.id,
            url = json.url,
            notificationType = json.notificationType?.let { elementTypeAdapter.fromJson(it) },
            feature = json.feature,
            autoplay = json.autoplay,
            duration = json.duration,
            durationWatched = json.durationWatched,
            mediaType = json.mediaType,
            percentageWatched = json.percentageWatched,
            position = json.position,
            seen = json.seen,
            userId = json.userId,
            audio = json.audio,
            provider = json.provider,
            status = json.status,
            errorKey = json.errorKey,
        )
    }

    /**
     * Mirrors fromJson field for field. A property added to both EventDetails and EventDetailJson
     * must be mapped in both methods to survive a round trip.
     */
    @ToJson
    fun toJson(eventDetail: EventDetails): EventDetailJson {
        return EventDetailJson(
            type = eventDetail.type,
            screenType = eventDetail.screenType?.let { elementTypeAdapter.toJson(it) },
            name = eventDetail.name,
            tab = eventDetail.tab,
            elementType = eventDetail.elementType?.let { elementTypeAdapter.toJson(it) },
            id = eventDetail.id,
            url = eventDetail.url,
            notificationType = eventDetail.notificationType?.let { elementTypeAdapter.toJson(it) },
            feature = eventDetail.feature,
            autoplay = eventDetail.autoplay,
            duration = eventDetail.duration,
            durationWatched = eventDetail.durationWatched,
            mediaType = eventDetail.mediaType,
            percentageWatched = eventDetail.percentageWatched,
            position = eventDetail.position,
            seen = eventDetail.seen,
            userId = eventDetail.userId,
            audio = eventDetail.audio,
            provider = eventDetail.provider,
            status = eventDetail.status,
            errorKey = eventDetail.errorKey,
        )
    }
}
