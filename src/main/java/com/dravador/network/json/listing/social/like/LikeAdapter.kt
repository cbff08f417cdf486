/*
 * Converts the wire-level LikeJson to the domain Like and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.social.like

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.social.like.Like
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class LikeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: LikeJson) = Like(
        id = json.id,
        createdAt = json.createdAt,
        creatorDisplayHandle = json.creatorDisplayHandle,
        creatorId = json.creatorId
    )

    @ToJson
    fun toJson(value: Like) = LikeJson(
        id = value.id,
        createdAt = value.createdAt,
        creatorDisplayHandle = value.creatorDisplayHandle,
        creatorId = value.creatorId
    )
}
