/*
 * Converts between the wire model PriceSuggestionResponseJson and the domain
 * PriceSuggestionResponse through Moshi @FromJson and @ToJson methods. The class is contributed
 * into the app component's set of JsonAdapterMarker bindings, with one instance per component.
 * Each listing goes through ListingSummaryAdapter and the optional meta through
 * PriceSuggestionMetaAdapter.
 */
package com.dravador.network.json.listing.price.suggester

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.price.suggester.PriceSuggestionResponse
import com.dravador.network.json.listing.summary.ListingSummaryAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import javax.inject.Inject

@SingleIn(AppComponent::class)
@ContributesMultibinding(AppComponent::class)
class PriceSuggestionResponseAdapter @Inject constructor(
    private val summaryAdapter: ListingSummaryAdapter,
    private val metaAdapter: PriceSuggestionMetaAdapter,
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PriceSuggestionResponseJson): PriceSuggestionResponse {
        // map keeps the order of the listings, and an empty list stays empty. A null meta skips
        // the meta adapter and stays null.
        return PriceSuggestionResponse(
            data = json.data.map { summaryAdapter.fromJson(it) },
            meta = json.meta?.let { metaAdapter.fromJson(it) },
        )
    }

    @ToJson
    fun toJson(response: PriceSuggestionResponse): PriceSuggestionResponseJson {
        return PriceSuggestionResponseJson(
            data = response.data.map { summaryAdapter.toJson(it) },
            meta = response.meta?.let { metaAdapter.toJson(it) },
        )
    }
}
