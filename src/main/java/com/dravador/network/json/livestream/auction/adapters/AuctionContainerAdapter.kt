/*
 * Converts the wire-level AuctionContainerJson to the domain AuctionContainer and back, handing the
 * auction to the injected AuctionAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.auction.adapters

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.auction.AuctionContainer
import com.dravador.network.json.livestream.auction.AuctionContainerJson
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class AuctionContainerAdapter @Inject constructor(
    private val auctionAdapter: AuctionAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: AuctionContainerJson) = AuctionContainer(
        data = auctionAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: AuctionContainer) = AuctionContainerJson(
        data = auctionAdapter.toJson(value.data)
    )
}
