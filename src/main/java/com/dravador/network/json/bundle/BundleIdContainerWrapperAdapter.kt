/*
 * Converts the wire-level BundleIdContainerWrapperJson to the domain BundleIdContainerWrapper and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.bundle

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.bundle.BundleIdContainerWrapper
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BundleIdContainerWrapperAdapter @Inject constructor(
    private val bundleIdContainerAdapter: BundleIdContainerAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BundleIdContainerWrapperJson) = BundleIdContainerWrapper(
        data = bundleIdContainerAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: BundleIdContainerWrapper) = BundleIdContainerWrapperJson(
        data = bundleIdContainerAdapter.toJson(value.data)
    )
}
