/*
 * Converts the wire-level ShowTaggedPostsContainerJson to the domain ShowTaggedPostsContainer and
 * back: each tagged listing through ClosetListingSummaryAdapter, in order, and the meta, when
 * present, through MetaContainerAdapter.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.ShowTaggedPostsContainer
import com.dravador.network.json.listing.closet.ClosetListingSummaryAdapter
import com.dravador.network.json.listing.container.MetaContainerAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ShowTaggedPostsContainerAdapter @Inject constructor(
    private val closetListingSummaryAdapter: ClosetListingSummaryAdapter,
    private val metaContainerAdapter: MetaContainerAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ShowTaggedPostsContainerJson) = ShowTaggedPostsContainer(
        data = json.data.map { closetListingSummaryAdapter.fromJson(it) },
        meta = json.meta?.let { metaContainerAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: ShowTaggedPostsContainer) = ShowTaggedPostsContainerJson(
        data = value.data.map { closetListingSummaryAdapter.toJson(it) },
        meta = value.meta?.let { metaContainerAdapter.toJson(it) }
    )
}
