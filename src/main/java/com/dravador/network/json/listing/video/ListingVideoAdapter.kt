/*
 * Converts the wire-level ListingVideoJson to the domain ListingVideo and back, field by field,
 * passing nested media and overlay values to the two injected adapters. It is bound as an
 * app-scoped singleton into the JsonAdapterMarker multibinding, and its methods carry Moshi's
 * @FromJson/@ToJson annotations.
 */
package com.dravador.network.json.listing.video

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.video.ListingVideo
import com.dravador.models.listing.video.toServerString
import com.dravador.models.listing.video.toVideoStatus
import com.dravador.network.json.media.MediaContentAdapter
import com.dravador.network.json.media.overlay.OverlayAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

/**
 * Adapter between [ListingVideoJson] and [ListingVideo]
 */
@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ListingVideoAdapter @Inject constructor(
    private val mediaContentAdapter: MediaContentAdapter,
    private val overlayAdapter: OverlayAdapter
) : JsonAdapterMarker {

    /**
     * The status string goes through toVideoStatus, and a null media or overlay list stays null
     * instead of becoming empty.
     */
    @FromJson
    fun fromJson(json: ListingVideoJson) = ListingVideo(
        id = json.id,
        status = json.status.toVideoStatus(),
        media = json.mediaJson?.let { mediaContentAdapter.fromJson(it) },
        overlays = json.overlays?.map { overlayAdapter.fromJson(it) }
    )

    /**
     * Mirrors fromJson: status goes back through toServerString, and null nested values stay null.
     */
    @ToJson
    fun toJson(video: ListingVideo) = ListingVideoJson(
        id = video.id,
        status = video.status.toServerString(),
        mediaJson = video.media?.let { mediaContentAdapter.toJson(it) },
        overlays = video.overlays?.map { overlayAdapter.toJson(it) }
    )
}
