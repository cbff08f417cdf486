/*
 * Converts FeedBrandJson into the model FeedBrand. Each data element is mapped through
 * BrandAdapter, the optional more object goes through FeedMoreAdapter, and count and type are
 * copied unchanged. toJson applies the same mapping in reverse. A single instance is contributed
 * to the app component's set of JSON adapters.
 */
package com.dravador.network.json.feed.content

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.feed.content.FeedBrand
import com.dravador.network.json.brands.BrandAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class FeedBrandAdapter @Inject constructor(
    private val brandAdapter: BrandAdapter,
    private val feedMoreAdapter: FeedMoreAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FeedBrandJson): FeedBrand {
        return FeedBrand(
            count = json.count,
            data = json.data.map(brandAdapter::fromJson),
            more = json.more?.let(feedMoreAdapter::fromJson),
            type = json.type
        )
    }

    @ToJson
    fun toJson(feedBrand: FeedBrand): FeedBrandJson {
        return FeedBrandJson(
            count = feedBrand.count,
            data = feedBrand.data.map(brandAdapter::toJson),
            more = feedBrand.more?.let(feedMoreAdapter::toJson),
            type = feedBrand.type
        )
    }
}
