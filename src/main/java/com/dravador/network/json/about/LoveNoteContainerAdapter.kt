/*
 * Converts the wire-level LoveNoteContainerJson to the domain LoveNoteContainer and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.about

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.about.LoveNoteContainer
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class LoveNoteContainerAdapter @Inject constructor(
    private val loveNoteAdapter: LoveNoteAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: LoveNoteContainerJson) = LoveNoteContainer(
        data = json.data.map { loveNoteAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: LoveNoteContainer) = LoveNoteContainerJson(
        data = value.data.map { loveNoteAdapter.toJson(it) }
    )
}
