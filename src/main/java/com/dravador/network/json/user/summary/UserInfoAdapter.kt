/*
 * Converts the wire-level UserInfoJson to the domain UserStateSummaryInfo and back: the size
 * availability is parsed from its text (unknown text gives UNKNOWN), the segment goes through the
 * injected adapter and the home domain is looked up by name in the stored domains.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.user.summary

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.local.data.store.domains.DomainsStore
import com.dravador.models.domains.getDomain
import com.dravador.models.user.summary.SizeAvailability
import com.dravador.models.user.summary.UserStateSummaryInfo
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserInfoAdapter @Inject constructor(
    private val segmentAdapter: SegmentAdapter,
    private val domainsStore: DomainsStore
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserInfoJson) = UserStateSummaryInfo(
        sizeAvailability = SizeAvailability.fromString(json.sizeAvailability),
        abSegment = segmentAdapter.fromJson(json.abSegment),
        homeDomain = domainsStore.domains.getDomain(json.homeDomain),
        externalUserId = json.externalUserId,
        isDataSaleBlocked = json.isDataSaleBlocked
    )

    @ToJson
    fun toJson(value: UserStateSummaryInfo) = UserInfoJson(
        sizeAvailability = value.sizeAvailability.availability,
        abSegment = segmentAdapter.toJson(value.abSegment),
        homeDomain = value.homeDomain.name,
        externalUserId = value.externalUserId,
        isDataSaleBlocked = value.isDataSaleBlocked
    )
}
