/*
 * Converts the wire-level UserJoinedDataJson to the domain UserJoinedData and back, field by field, handing nested values
 * to the injected adapters.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.UserJoinedData
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserJoinedDataAdapter @Inject constructor(
    private val referringUserAdapter: ReferringUserAdapter
) : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserJoinedDataJson) = UserJoinedData(
        referringShowId = json.referringShowId,
        referringUser = json.referringUser?.let { referringUserAdapter.fromJson(it) }
    )

    @ToJson
    fun toJson(value: UserJoinedData) = UserJoinedDataJson(
        referringShowId = value.referringShowId,
        referringUser = value.referringUser?.let { referringUserAdapter.toJson(it) }
    )
}
