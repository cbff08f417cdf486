/*
 * Converts the wire-level FollowedUserJson to the domain FollowedUser and back, field by field.
 * Bound into the JsonAdapterMarker multibinding, so the app's Moshi picks up its @FromJson and @ToJson.
 */
package com.dravador.network.json.livestream.chat

import com.dravador.di.scope.AppComponent
import com.dravador.di.scope.SingleIn
import com.dravador.local.data.store.adapters.JsonAdapterMarker
import com.dravador.models.livestream.chat.FollowedUser
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import javax.inject.Inject

@ContributesMultibinding(scope = AppComponent::class)
@SingleIn(AppComponent::class)
class FollowedUserJsonAdapter @Inject constructor() : JsonAdapterMarker {

    @FromJson
    fun fromJson(json: FollowedUserJson) = FollowedUser(
        username = json.username,
        userId = json.userId,
        profileImage = json.profileImage
    )

    @ToJson
    fun toJson(value: FollowedUser) = FollowedUserJson(
        username = value.username,
        userId = value.userId,
        profileImage = value.profileImage
    )
}
