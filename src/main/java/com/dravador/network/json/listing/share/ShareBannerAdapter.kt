/*
 * Converts the wire-level ShareBannerJson to the domain ShareBanner and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.share

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.share.ShareBanner
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShareBannerAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShareBannerJson) = ShareBanner(
        imageUrl = json.imageUrl,
        bgColor = json.bgColor
    )

    @ToJson
    fun toJson(value: ShareBanner) = ShareBannerJson(
        imageUrl = value.imageUrl,
        bgColor = value.bgColor
    )
}
