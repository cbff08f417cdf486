/*
 * Converts the wire-level PublishListingResponseJson to the domain PublishListingResponse and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.publish

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.publish.PublishListingResponse
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class PublishListingResponseAdapter @Inject constructor(
    private val publishListingPresentationAdapter: PublishListingPresentationAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: PublishListingResponseJson) = PublishListingResponse(
        presentation = json.presentation?.let { publishListingPresentationAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: PublishListingResponse) = PublishListingResponseJson(
        presentation = value.presentation?.let { publishListingPresentationAdapter.toJson(it) }
    )
}
