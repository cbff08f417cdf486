/*
 * Converts the wire-level ThumbnailContentJson to the domain ThumbnailContent and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.media.content

import android.net.Uri
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.media.content.ThumbnailContent
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ThumbnailContentAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ThumbnailContentJson) = ThumbnailContent(
        uriSmall = json.urlSmall?.let { Uri.parse(it) },
        uriLarge = json.urlLarge?.let { Uri.parse(it) }
    )

    @ToJson
    fun toJson(value: ThumbnailContent) = ThumbnailContentJson(
        urlSmall = value.uriSmall?.toString(),
        urlLarge = value.uriLarge?.toString()
    )
}
