/*
 * Converts the wire-level OfferSummaryDataJson to the domain OfferSummaryData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.feed.content.data

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.data.OfferSummaryData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class OfferSummaryDataAdapter @Inject constructor(
    private val supplementalInfoAdapter: SupplementalInfoAdapter,
    private val feedImageAdapter: FeedImageAdapter,
    private val badgeAdapter: BadgeAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: OfferSummaryDataJson) = OfferSummaryData(
        title = json.title,
        subTitle = json.subTitle,
        supplementalInfo = supplementalInfoAdapter.fromJson(json.supplementalInfo),
        image = feedImageAdapter.fromJson(json.image),
        target = json.target,
        badge = json.badge?.let { badgeAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: OfferSummaryData) = OfferSummaryDataJson(
        title = value.title,
        subTitle = value.subTitle,
        supplementalInfo = supplementalInfoAdapter.toJson(value.supplementalInfo),
        image = feedImageAdapter.toJson(value.image),
        target = value.target,
        badge = value.badge?.let { badgeAdapter.toJson(it) }
    )
}
