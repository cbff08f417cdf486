/*
 * Converts the wire-level ReferralJoinDataJson to the domain ReferralJoinData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.ReferralJoinData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ReferralJoinDataAdapter @Inject constructor(
    private val referringUserAdapter: ReferringUserAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ReferralJoinDataJson) = ReferralJoinData(
        referringUser = referringUserAdapter.fromJson(json.referringUser)
    )

    @ToJson
    fun toJson(value: ReferralJoinData) = ReferralJoinDataJson(
        referringUser = referringUserAdapter.toJson(value.referringUser)
    )
}
