/*
 * Converts the wire-level ProfileHeaderImageJson to the domain ProfileHeaderImage and back; the
 * picture's address becomes a Uri and is written back as its string.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user

import android.net.Uri
import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.user.ProfileHeaderImage
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ProfileHeaderImageAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ProfileHeaderImageJson) = ProfileHeaderImage(
        id = json.id,
        contentType = json.contentType,
        createdAt = json.createdAt,
        uri = Uri.parse(json.url)
    )

    @ToJson
    fun toJson(value: ProfileHeaderImage) = ProfileHeaderImageJson(
        id = value.id,
        contentType = value.contentType,
        createdAt = value.createdAt,
        url = value.uri.toString()
    )
}
