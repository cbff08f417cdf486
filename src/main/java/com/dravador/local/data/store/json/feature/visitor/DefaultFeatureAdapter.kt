/*
 * Converts DefaultFeatureJson to the DefaultFeature model and back by passing the nested android
 * object through the injected AndroidAdapter. Apart from that adapter it holds no state, so both
 * directions are plain field copies, and one app-scoped instance is registered as a
 * JsonAdapterMarker.
 */
package com.dravador.local.data.store.json.feature.visitor

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feature.visitor.DefaultFeature
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(AppComponent::class)
@SingleIn(AppComponent::class)
class DefaultFeatureAdapter @Inject constructor(
    private val androidAdapter: AndroidAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DefaultFeatureJson): DefaultFeature =
        DefaultFeature(
            android = androidAdapter.fromJson(json.android)
        )

    @ToJson
    fun toJson(impression: DefaultFeature): DefaultFeatureJson =
        DefaultFeatureJson(
            android = androidAdapter.toJson(impression.android)
        )
}
