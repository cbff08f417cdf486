/*
 * Converts the wire-level BannerItemDataJson to the domain BannerItemData and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.BannerItemData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BannerItemDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BannerItemDataJson) = BannerItemData(
        message = json.message,
        actor = json.actor,
        target = json.target,
        bgColor = json.bgColor
    )

    @ToJson
    fun toJson(value: BannerItemData) = BannerItemDataJson(
        message = value.message,
        actor = value.actor,
        target = value.target,
        bgColor = value.bgColor
    )
}
