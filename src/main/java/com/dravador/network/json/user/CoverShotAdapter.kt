/*
 * Converts the wire-level CoverShotJson to the domain CoverShot and back. The small and large
 * pictures become Uris (a missing small one an empty Uri, a missing large one null) and are written
 * back as their strings.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import android.net.Uri
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.CoverShot
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CoverShotAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CoverShotJson) = CoverShot(
        id = json.id,
        createdAt = json.createdAt,
        contentType = json.contentType,
        url = json.url,
        urlThumb = json.urlThumb,
        creatorUsername = json.creatorUsername,
        defaultType = json.defaultType,
        uriSmall = Uri.parse(json.urlSmall.orEmpty()),
        uriLarge = json.urlLarge?.let { Uri.parse(it) }
    )

    @ToJson
    fun toJson(value: CoverShot) = CoverShotJson(
        id = value.id,
        createdAt = value.createdAt,
        contentType = value.contentType,
        url = value.url,
        urlThumb = value.urlThumb,
        creatorUsername = value.creatorUsername,
        defaultType = value.defaultType,
        urlSmall = value.uriSmall?.toString(),
        urlLarge = value.uriLarge?.toString()
    )
}
