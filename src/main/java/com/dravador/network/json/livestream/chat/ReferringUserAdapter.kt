/*
 * Converts the wire-level ReferringUserJson to the domain ReferringUser and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.ReferringUser
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class ReferringUserAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: ReferringUserJson) = ReferringUser(
        userId = json.userId,
        userName = json.userName
    )

    @ToJson
    fun toJson(value: ReferringUser) = ReferringUserJson(
        userId = value.userId,
        userName = value.userName
    )
}
