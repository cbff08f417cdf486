/*
 * Converts the wire-level BundleIdContainerJson to the domain BundleIdContainer and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.bundle

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.bundle.BundleIdContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BundleIdContainerAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BundleIdContainerJson) = BundleIdContainer(
        bundleId = json.bundleId
    )

    @ToJson
    fun toJson(value: BundleIdContainer) = BundleIdContainerJson(
        bundleId = value.bundleId
    )
}
