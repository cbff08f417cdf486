/*
 * Converts the wire-level ListingImageJson to the domain ListingImage and back: the URLs become
 * Uris, and the default type ("show") its enum constant.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.image

import android.net.Uri
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.image.ListingImage
import com.dravador.models.listing.image.toCreationSourceType
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ListingImageAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ListingImageJson) = ListingImage(
        id = json.id,
        uri = Uri.parse(json.url),
        uriSmall = Uri.parse(json.urlSmall),
        uriLarge = json.urlLarge?.let { Uri.parse(it) },
        creatorUsername = json.creatorUsername,
        defaultType = json.defaultType?.toCreationSourceType()
    )

    @ToJson
    fun toJson(value: ListingImage) = ListingImageJson(
        id = value.id,
        url = value.uri.toString(),
        urlSmall = value.uriSmall.toString(),
        urlLarge = value.uriLarge?.toString(),
        creatorUsername = value.creatorUsername,
        defaultType = value.defaultType?.name?.lowercase()
    )
}
