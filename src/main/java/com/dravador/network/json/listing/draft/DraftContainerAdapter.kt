/*
 * Converts the wire-level DraftContainerJson to the domain DraftContainer and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.listing.draft

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.listing.draft.DraftContainer
import com.dravador.network.json.listing.draft.details.DraftDetailsAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class DraftContainerAdapter @Inject constructor(
    private val draftDetailsAdapter: DraftDetailsAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: DraftContainerJson) = DraftContainer(
        data = draftDetailsAdapter.fromJson(json.data)
    )

    @ToJson
    fun toJson(value: DraftContainer) = DraftContainerJson(
        data = draftDetailsAdapter.toJson(value.data)
    )
}
