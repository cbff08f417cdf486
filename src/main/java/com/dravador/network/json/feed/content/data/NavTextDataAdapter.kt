/*
 * Converts the wire-level NavTextDataJson to the domain NavTextData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.NavTextData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class NavTextDataAdapter @Inject constructor(
    private val feedTextAdapter: FeedTextAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: NavTextDataJson) = NavTextData(
        text = feedTextAdapter.fromJson(json.text),
        target = json.target
    )

    @ToJson
    fun toJson(value: NavTextData) = NavTextDataJson(
        text = feedTextAdapter.toJson(value.text),
        target = value.target
    )
}
