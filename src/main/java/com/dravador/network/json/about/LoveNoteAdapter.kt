/*
 * Converts the wire-level LoveNoteJson to the domain LoveNote and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.about

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.about.LoveNote
import com.dravador.network.json.user.UserDetailsAdapter
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class LoveNoteAdapter @Inject constructor(
    private val userDetailsAdapter: UserDetailsAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: LoveNoteJson) = LoveNote(
        comment = json.comment,
        postId = json.postId,
        createdAt = json.createdAt,
        pictureUrl = json.pictureUrl,
        seller = userDetailsAdapter.fromJson(json.seller),
        buyer = userDetailsAdapter.fromJson(json.buyer)
    )

    @ToJson
    fun toJson(value: LoveNote) = LoveNoteJson(
        comment = value.comment,
        postId = value.postId,
        createdAt = value.createdAt,
        pictureUrl = value.pictureUrl,
        seller = userDetailsAdapter.toJson(value.seller),
        buyer = userDetailsAdapter.toJson(value.buyer)
    )
}
