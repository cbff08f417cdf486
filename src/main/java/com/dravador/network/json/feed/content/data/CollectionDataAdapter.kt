/*
 * Converts the wire-level CollectionDataJson to the domain CollectionData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.CollectionData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class CollectionDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: CollectionDataJson) = CollectionData(
        id = json.id,
        name = json.name,
        type = json.type,
        description = json.description,
        default = json.default,
        posts = json.posts
    )

    @ToJson
    fun toJson(value: CollectionData) = CollectionDataJson(
        id = value.id,
        name = value.name,
        type = value.type,
        description = value.description,
        default = value.default,
        posts = value.posts
    )
}
