/*
 * Converts each variant of the sealed EventDetail model into the one flat EventDetails record used
 * for tracking. The public extension picks the variant with an exhaustive when. It then passes
 * only the fields that variant carries to a single private builder, whose every parameter except
 * type defaults to null. Each resulting EventDetails therefore holds a type plus the few fields of
 * its source variant, and all its other fields stay null.
 */
package com.dravador.tracking

import com.dravador.models.tracking.ElementType
import com.dravador.models.tracking.EventDetail
import com.dravador.models.tracking.EventDetails

/**
 * The when is an expression with no else branch, so a new EventDetail variant will not compile
 * until a branch is added here. Named arguments decide which fields are filled. For example,
 * Screen sends screenType, name and tab. Widget and With both send only type and name, so the two
 * give identical records when their values match.
 */
internal fun EventDetail.toEventDetail() =
    when (this) {
        is EventDetail.Action -> mapEventDetail(
            type = type,
            name = name,
            elementType = elementType,
        )
        is EventDetail.DeviceAttestation -> mapEventDetail(
            type = type,
            provider = provider,
            status = status,
            errorKey = errorKey,
        )
        is EventDetail.Media -> mapEventDetail(
            type = type,
            autoplay = autoplay,
            duration = duration,
            durationWatched = durationWatched,
            mediaType = mediaType,
            percentageWatched = percentageWatched,
            position = position,
            seen = seen,
            userId = userId,
            audio = audio,
        )
        is EventDetail.Notification -> mapEventDetail(
            type = type,
            notificationType = notificationType,
            feature = feature,
        )
        is EventDetail.Screen -> mapEventDetail(
            type = type,
            screenType = screenType,
            name = name,
            tab = tab,
        )
        is EventDetail.ShareWithId -> mapEventDetail(
            type = type,
            id = id,
            url = url,
        )
        is EventDetail.ShareWithName -> mapEventDetail(
            type = type,
            name = name,
            url = url,
        )
        is EventDetail.Widget -> mapEventDetail(
            type = type,
            name = name,
        )
        is EventDetail.With -> mapEventDetail(
            type = type,
            name = name,
        )
    }

/**
 * EventDetails is built only here. Every optional field defaults to null, so a call that names
 * only type and name returns a record whose other nineteen fields are null.
 */
private fun mapEventDetail(
    type: String,
    screenType: ElementType? = null,
    name: String? = null,
    tab: String? = null,
    elementType: ElementType? = null,
    id: String? = null,
    url: String? = null,
    notificationType: ElementType? = null,
    feature: String? = null,
    autoplay: Boolean? = null,
    duration: Float? = null,
    durationWatched: Float? = null,
    mediaType: Float? = null,
    percentageWatched: Float? = null,
    position: Int? = null,
    seen: Boolean? = null,
    userId: String? = null,
    audio: String? = null,
    provider: String? = null,
    status: String? = null,
    errorKey: String? = null,
) = EventDetails(
    type = type,
    screenType = screenType,
    name = name,
    tab = tab,
    elementType = elementType,
    id = id,
    url = url,
    notificationType = notificationType,
    feature = feature,
    autoplay = autoplay,
    duration = duration,
    durationWatched = durationWatched,
    mediaType = mediaType,
    percentageWatched = percentageWatched,
    position = position,
    seen = seen,
    userId = userId,
    audio = audio,
    provider = provider,
    status = status,
    errorKey = errorKey,
)
