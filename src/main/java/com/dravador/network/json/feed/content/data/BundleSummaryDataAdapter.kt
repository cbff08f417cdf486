/*
 * Converts the wire-level BundleSummaryDataJson to the domain BundleSummaryData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.BundleSummaryData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class BundleSummaryDataAdapter @Inject constructor(
    private val supplementalInfoAdapter: SupplementalInfoAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: BundleSummaryDataJson) = BundleSummaryData(
        bundleId = json.bundleId,
        target = json.target,
        supplementalInfo = supplementalInfoAdapter.fromJson(json.supplementalInfo),
        pictureUrl = json.pictureUrl
    )

    @ToJson
    fun toJson(value: BundleSummaryData) = BundleSummaryDataJson(
        bundleId = value.bundleId,
        target = value.target,
        supplementalInfo = supplementalInfoAdapter.toJson(value.supplementalInfo),
        pictureUrl = value.pictureUrl
    )
}
