/*
 * Converts the wire-level BadgeJson to the domain Badge and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.Badge
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BadgeAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BadgeJson) = Badge(
        count = json.count,
        visible = json.visible
    )

    @ToJson
    fun toJson(value: Badge) = BadgeJson(
        count = value.count,
        visible = value.visible
    )
}
