/*
 * Converts the wire-level UserDataJson to the domain UserDetails and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.UserDetails
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class UserDataAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: UserDataJson) = UserDetails(
        userId = json.userId,
        username = json.username,
        pictureUrl = json.pictureUrl,
        pmUserId = json.pmUserId
    )

    @ToJson
    fun toJson(value: UserDetails) = UserDataJson(
        userId = value.userId,
        username = value.username,
        pictureUrl = value.pictureUrl,
        pmUserId = value.pmUserId
    )
}
