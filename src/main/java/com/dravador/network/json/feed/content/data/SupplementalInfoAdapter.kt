/*
 * Converts the wire-level SupplementalInfoJson to the domain SupplementalInfo and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.SupplementalInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class SupplementalInfoAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: SupplementalInfoJson) = SupplementalInfo(
        title = json.title,
        subTitle = json.subTitle,
        icon = json.icon,
        ratings = json.ratings
    )

    @ToJson
    fun toJson(value: SupplementalInfo) = SupplementalInfoJson(
        title = value.title,
        subTitle = value.subTitle,
        icon = value.icon,
        ratings = value.ratings
    )
}
