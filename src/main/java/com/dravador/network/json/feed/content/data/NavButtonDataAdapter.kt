/*
 * Converts the wire-level NavButtonDataJson to the domain NavButtonData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.NavButtonData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class NavButtonDataAdapter @Inject constructor(
    private val feedImageAdapter: FeedImageAdapter,
    private val feedTextAdapter: FeedTextAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: NavButtonDataJson) = NavButtonData(
        image = json.image?.let { feedImageAdapter.fromJson(it) },
        target = json.target,
        text = json.text?.let { feedTextAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: NavButtonData) = NavButtonDataJson(
        image = value.image?.let { feedImageAdapter.toJson(it) },
        target = value.target,
        text = value.text?.let { feedTextAdapter.toJson(it) }
    )
}
